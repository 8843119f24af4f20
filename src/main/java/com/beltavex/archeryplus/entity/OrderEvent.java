package com.beltavex.archeryplus.entity;

/**
 * Posted when an order has been paid, with its pay id.
 */
public class OrderEvent {

    private String payId;

    /**
     * payId is fixed here, because no setter replaces it.
     */
    public OrderEvent(String payId) {
        this.payId = payId;
    }
}
