/*
 * Wraps a single list of GoodsMedal items; the setter stores the caller's list reference instead
 * of copying it.
 */
package com.beltavex.archeryplus.entity.shop;

import java.util.List;

public class GoodsMedalEntity {

    private List<GoodsMedal> goods;

    public List<GoodsMedal> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsMedal> goods) {
        this.goods = goods;
    }
}
