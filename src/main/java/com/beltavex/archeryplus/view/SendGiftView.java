/*
 * Gift-sending outcomes: the sent Gift on success, an int on error, or moneyLess, which takes no
 * arguments.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gift.Gift;

public interface SendGiftView extends BaseTipsView {
    void sendGiftSuccess(Gift gift);
    void sendGiftError(int Exception);
    void moneyLess();
}
