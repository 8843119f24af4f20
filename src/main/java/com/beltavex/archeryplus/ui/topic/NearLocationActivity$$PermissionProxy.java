/*
 * Routes permission results for NearLocationActivity: a grant for request code 102, the location
 * request, calls grantSuccess, which starts locating; denial and rationale do nothing, and
 * needShowRationale always returns false.
 */
package com.beltavex.archeryplus.ui.topic;

import com.zhy.m.permission.PermissionProxy;

public class NearLocationActivity$$PermissionProxy implements PermissionProxy<NearLocationActivity> {


    public void grant(NearLocationActivity source, int requestCode) {
        switch (requestCode) {
            case 102:
                source.grantSuccess();//定位
                break;

        }
    }

    public void denied(NearLocationActivity source, int requestCode) {
    }

    public void rationale(NearLocationActivity source, int requestCode) {
    }

    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
