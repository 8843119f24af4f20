/*
 * Groups the medal goods of one season: the season number and its list of Goods, set and read
 * through accessors.
 */
package com.beltavex.archeryplus.entity.shop;

import java.util.List;

/**
 * The medal goods of one season.
 */
public class GoodsMedal {

    private int season;
    private List<Goods> goods;

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }
}
