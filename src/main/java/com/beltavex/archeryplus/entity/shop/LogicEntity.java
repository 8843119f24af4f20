/*
 * Wraps the delivery tracking of an order as a single LogicInfo.
 */
package com.beltavex.archeryplus.entity.shop;

/**
 * Delivery tracking of an order.
 */
public class LogicEntity {

    private LogicInfo info;

    public LogicInfo getInfo() {
        return info;
    }

    public void setInfo(LogicInfo info) {
        this.info = info;
    }
}
