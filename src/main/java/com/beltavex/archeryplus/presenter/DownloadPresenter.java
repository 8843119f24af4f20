/*
 * Presenter contract with one call pairing an int progress value with a GiftEntity.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.gift.GiftEntity;

public interface DownloadPresenter extends BasePresenter {

    void updateGift(int progress,GiftEntity giftEntity);
}
