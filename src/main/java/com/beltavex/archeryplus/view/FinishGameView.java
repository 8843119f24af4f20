/*
 * Callbacks for finishing a game: success carries a FinishGameEntity, failure a numeric code, and
 * tips a message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;

public interface FinishGameView extends BaseView {
    void finishSuccess(FinishGameEntity entity);
    void finishError(int code);
    void showTips(String tips);
}
