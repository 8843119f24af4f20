/*
 * Routes the outcome of a runtime-permission request to BattleHistoryFragment by request code: for
 * code 102 a grant calls grantSuccess and a denial calls grantError, other codes do nothing, and
 * no rationale is ever asked for.
 */
package com.beltavex.archeryplus.fragment.live;

import com.zhy.m.permission.PermissionProxy;

public class BattleHistoryFragment$$PermissionProxy implements PermissionProxy<BattleHistoryFragment> {
    @Override
    public void grant(BattleHistoryFragment o, int requestCode) {
        switch(requestCode)
        {
            case 102:
                o.grantSuccess();
                break;
        }
    }

    @Override
    public void denied(BattleHistoryFragment o, int requestCode) {
        switch(requestCode)
        {
            case 102:
                o.grantError();
                break;
        }
    }

    @Override
    public void rationale(BattleHistoryFragment o, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Because this is false for every code, the empty rationale method is not relied on.
        return false;
    }
}
