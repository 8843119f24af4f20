package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.drygoods.DryGoodsReplyEntity;

/**
 * Replies under a dry goods article; failures go to the error page.
 */
public interface DrygoodsReplyListLoadView extends ErrorPageView {
    /**
     * Success only; this interface declares no error callback of its own.
     */
    void getReplySuccess(DryGoodsReplyEntity entity);
}
