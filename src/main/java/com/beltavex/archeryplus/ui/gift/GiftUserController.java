package com.beltavex.archeryplus.ui.gift;

import com.beltavex.archeryplus.entity.message.MessageExtra;

/**
 * 观众端小礼物: like GiftHostController, but the viewer's own gifts (selfSend) are shown before
 * the others' waiting ones.
 */
public class GiftUserController extends GiftHostController {

    public void selfSend(MessageExtra extra) {
        // Placed at the head of the queue, so it takes the next free row before others' waiting
        // gifts.
        queue.addFirst(extra);
        showNext();
    }
}
