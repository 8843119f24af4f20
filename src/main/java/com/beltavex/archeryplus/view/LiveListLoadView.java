package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.LiveListEntity;

/**
 * Current live list, with an error page.
 */
public interface LiveListLoadView extends ErrorPageView {
    void getLiveListSuccess(LiveListEntity entity);

    /**
     * Failure gets only the code, with no message.
     */
    void getLiveListError(int code);
}
