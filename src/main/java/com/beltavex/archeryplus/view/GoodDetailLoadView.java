package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.GoodsDetailEntity;

/**
 * Goods detail; failures carry a code and a message.
 */
public interface GoodDetailLoadView extends BaseLoadView {
    /**
     * Gets the whole detail of one item in a single entity.
     */
    void getGoodsDetailSuccess(GoodsDetailEntity entity);

    /**
     * Failure path, with both the server code and its message.
     */
    void getGoodsDetailError(int code, String msg);
}
