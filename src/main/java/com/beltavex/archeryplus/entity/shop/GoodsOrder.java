/*
 * Holds one entry of my order list: its id, an int status, the amount, the goods and the chosen
 * spec. All are plain fields set and read through accessors.
 */
package com.beltavex.archeryplus.entity.shop;

/**
 * An order of mine in the order list.
 */
public class GoodsOrder {

    private String orderId;
    private int status;
    private int amount;
    /**
     * An OrderGoods, so its commodityType can mark virtual goods that need no delivery.
     */
    private OrderGoods goods;
    /**
     * The spec chosen for this order, carrying its own photo and spec values.
     */
    private GoodsSpec spec;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public OrderGoods getGoods() {
        return goods;
    }

    public void setGoods(OrderGoods goods) {
        this.goods = goods;
    }

    public GoodsSpec getSpec() {
        return spec;
    }

    public void setSpec(GoodsSpec spec) {
        this.spec = spec;
    }
}
