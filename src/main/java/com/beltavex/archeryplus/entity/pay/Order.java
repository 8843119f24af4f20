package com.beltavex.archeryplus.entity.pay;

/**
 * An order made on the server; orderInfo is the signed string handed to Alipay.
 */
public class Order {

    private String orderId;
    /**
     * Kept exactly as signed; changing it would stop it matching its signature.
     */
    private String orderInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
