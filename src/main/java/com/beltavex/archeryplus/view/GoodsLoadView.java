package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.GoodsEntity;

/**
 * A page of goods; the start index tells the first page from later ones.
 */
public interface GoodsLoadView extends ErrorPageView {
    /**
     * The start index comes back so the host can tell the first page from later ones.
     */
    void getGoodsSuccess(int pageStart, GoodsEntity goodsEntity);
}
