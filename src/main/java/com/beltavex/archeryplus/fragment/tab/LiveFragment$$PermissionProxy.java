/*
 * Routes permission results for request code 102 to LiveFragment. A grant calls grantSuccess, a
 * denial calls grantError, and no rationale is ever shown.
 */
package com.beltavex.archeryplus.fragment.tab;

import com.zhy.m.permission.PermissionProxy;

public class LiveFragment$$PermissionProxy implements PermissionProxy<LiveFragment> {
    @Override
    public void grant(LiveFragment object, int requestCode) {
        // Any request code other than 102 falls through the switch and is ignored.
        switch (requestCode) {

            case 102:
                object.grantSuccess();
                break;
        }
    }

    @Override
    public void denied(LiveFragment object, int requestCode) {
        switch (requestCode) {
            case 102:
                object.grantError();
                break;
        }
    }

    @Override
    public void rationale(LiveFragment object, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
