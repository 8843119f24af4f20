/*
 * Callbacks for loading a BattleVideoEntity, with a tips message hook and a separate full
 * error-page hook.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.history.BattleVideoEntity;

public interface BattleVideoView extends BaseLoadView {
    void getBattleVideoSuccess(BattleVideoEntity articalBean);

    void showTips(String tips);

    void showErrorPage();
}
