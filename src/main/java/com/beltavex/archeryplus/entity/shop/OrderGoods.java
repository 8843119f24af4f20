package com.beltavex.archeryplus.entity.shop;

/**
 * The goods of an order; commodityType "virtual" needs no delivery.
 */
public class OrderGoods extends Goods {

    /**
     * Compared as a plain string with "virtual"; no enum guards the value.
     */
    private String commodityType;

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }
}
