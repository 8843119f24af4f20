package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.news.InfoEntity;

/**
 * Dry goods list page; failures go to the error page.
 */
public interface DryGoodLoadView extends ErrorPageView {
    /**
     * Receives InfoEntity from the news entity package, not a drygoods type.
     */
    void getDryGoodSuccess(InfoEntity infoEntity);
}
