package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gift.ReceiveGiftEntity;

/**
 * Sent or received gift records, paged, with an error page.
 */
public interface GiftRecordLoadView extends ErrorPageView {
    void getGiftRecordListSuccess(ReceiveGiftEntity entity);

    /**
     * Implementations must override this exact spelling, getGiftecordError.
     */
    void getGiftecordError(int code);
}
