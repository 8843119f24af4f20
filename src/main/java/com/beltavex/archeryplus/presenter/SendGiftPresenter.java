/*
 * Adds sendGift, which takes a Gift entity plus id and type strings, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.gift.Gift;

public interface SendGiftPresenter extends BasePresenter{

    void sendGift(Gift gift,String id,String type);
}
