/*
 * Callbacks for loading a BattleAllEntity, with a code-and-message error hook in addition to the
 * inherited error-page states.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.BattleAllEntity;

public interface BattleAllLoadView extends BaseErrorPageView {
    void getEduListSuccess(BattleAllEntity entity);

    void getEduError(int code, String msg);
}
