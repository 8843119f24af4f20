/*
 * Routes permission results for GymFragment: a grant with request code 102 calls grantSuccess. Any
 * other code, every denial and every rationale callback does nothing, and a rationale is never
 * requested.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import com.zhy.m.permission.PermissionProxy;

public class GymFragment$$PermissionProxy implements PermissionProxy<GymFragment> {
    @Override
    public void grant(GymFragment target, int requestCode) {
        switch (requestCode) {
            case 102:
                target.grantSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(GymFragment target, int requestCode) {

    }

    @Override
    public void rationale(GymFragment target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
