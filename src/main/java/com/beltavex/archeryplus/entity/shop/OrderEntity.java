/*
 * Wraps one list of GoodsOrder records; the getter returns null until setOrders is called.
 */
package com.beltavex.archeryplus.entity.shop;

import java.util.List;

public class OrderEntity {
    private List<GoodsOrder> orders;

    public List<GoodsOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<GoodsOrder> orders) {
        this.orders = orders;
    }
}
