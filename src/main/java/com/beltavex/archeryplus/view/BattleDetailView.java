/*
 * Callbacks for loading battle detail: a BattleDetailBean, an integer error code, a tips message,
 * or a prompt to show a login dialog.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battle.BattleDetailBean;

public interface BattleDetailView extends BaseLoadView {
    void getDetailSuccess(BattleDetailBean detail);

    void getDetailError(int code);

    void showTips(String msg);

    void showLoginDialog();
}
