package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;

/**
 * Finish game result with the final battle data.
 */
public interface FinishGameLoadView extends BaseTipsView {
    void finishSuccess(FinishGameEntity finishGameEntity);

    /**
     * Code only; the battle data arrives just with finishSuccess.
     */
    void finishError(int code);
}
