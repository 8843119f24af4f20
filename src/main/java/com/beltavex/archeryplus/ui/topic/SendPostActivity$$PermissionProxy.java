/*
 * Routes permission results for SendPostActivity by request code: a grant for code 102 calls
 * grantSuccess, while denials and other codes do nothing.
 */
package com.beltavex.archeryplus.ui.topic;

import com.zhy.m.permission.PermissionProxy;

public class SendPostActivity$$PermissionProxy implements PermissionProxy<SendPostActivity> {


    @Override
    public void grant(SendPostActivity host, int requestCode) {
        switch (requestCode) {
            case 102:
                host.grantSuccess();
                break;
        }
    }

    @Override
    public void denied(SendPostActivity host, int requestCode) {
    }

    @Override
    public void rationale(SendPostActivity host, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // No rationale is ever asked to be shown, whatever the code.
        return false;
    }

}
