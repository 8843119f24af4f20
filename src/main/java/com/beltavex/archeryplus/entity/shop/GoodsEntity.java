package com.beltavex.archeryplus.entity.shop;

import java.util.List;

/**
 * Answer of the goods list call; the presenter passes it on whole.
 */
public class GoodsEntity {

    /**
     * Null until set; check it before use.
     */
    private List<Goods> goods;

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }
}
