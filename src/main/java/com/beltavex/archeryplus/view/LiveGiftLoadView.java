package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gift.LiveGiftEntity;

/**
 * Gift records of a live, paged, with an error page.
 */
public interface LiveGiftLoadView extends ErrorPageView {
    void getLiveGiftSuccess(LiveGiftEntity entity);

    /**
     * Failure gets only the code, with no message.
     */
    void getLiveGiftError(int code);
}
