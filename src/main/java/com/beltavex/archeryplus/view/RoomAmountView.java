/*
 * Delivers the RoomAmount to a screen with an error page.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battle.RoomAmount;

public interface RoomAmountView extends ErrorPageView {
    void getRoomAmountSuccess(RoomAmount roomAmount);
}
