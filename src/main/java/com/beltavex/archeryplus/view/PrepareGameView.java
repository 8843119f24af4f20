/*
 * Game-preparation callbacks: success delivers a PrepareGameEntity, failure a numeric code, and
 * tips a message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;

public interface PrepareGameView extends BaseView {
    void prepareSuccess(PrepareGameEntity prepareGame);
    void prepareGameError(int code);

    void showTips(String tips);
}
