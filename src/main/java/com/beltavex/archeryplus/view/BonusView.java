/*
 * Callbacks returning a BonusEntity on success, with any other outcome arriving as a tips message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.check.BonusEntity;

public interface BonusView extends BaseLoadView {
    void getBonusSuccess(BonusEntity bonusEntity);

    void showTips(String msg);
}
