/*
 * Routes the result of a runtime permission request back to FindFragment. Request code 104 calls
 * permissionS when granted and permissionE when denied, and any other code does nothing. No
 * rationale is ever asked for or shown.
 */
package com.beltavex.archeryplus.fragment.find;

import com.zhy.m.permission.PermissionProxy;

public class FindFragment$$PermissionProxy implements PermissionProxy<com.beltavex.archeryplus.fragment.find.FindFragment> {

    @Override
    public void grant(com.beltavex.archeryplus.fragment.find.FindFragment source, int requestCode) {
        switch(requestCode) {
            case 104: source.permissionS(); break;
        }
    }

    @Override
    public void denied(com.beltavex.archeryplus.fragment.find.FindFragment source, int requestCode) {
        switch(requestCode) {
            case 104: source.permissionE(); break;
        }
    }

    @Override
    public void rationale(com.beltavex.archeryplus.fragment.find.FindFragment source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
