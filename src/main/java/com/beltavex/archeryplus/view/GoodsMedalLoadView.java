package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.GoodsMedalEntity;

/**
 * Medal goods of one type, with an error page.
 */
public interface GoodsMedalLoadView extends ErrorPageView {
    /**
     * Gets all medal goods of the requested type in one entity.
     */
    void getGoodsMedalSuccess(GoodsMedalEntity goodsMedalEntity);
}
