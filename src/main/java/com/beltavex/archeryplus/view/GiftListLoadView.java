package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gift.GiftEntity;

/**
 * Gift list of a live room.
 */
public interface GiftListLoadView extends BaseTipsView {
    void getGiftListSuccess(GiftEntity entity);

    /**
     * Code only; the gift list arrives just with getGiftListSuccess.
     */
    void getGiftListError(int code);
}
