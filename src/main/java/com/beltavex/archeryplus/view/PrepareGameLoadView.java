/*
 * Callbacks for preparing a game: the PrepareGameEntity, an error code, or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;

public interface PrepareGameLoadView extends BaseLoadView {
    void prepareSuccess(PrepareGameEntity prepareGameEntity);
    void showTips(String msg);
    void prepareGameError(int code);
}
