/*
 * Holds one order in detail as plain fields set and read through accessors. It covers what was
 * bought, how many, the points total, when it was ordered, the contact phone, the address, how it
 * is paid and how it is shipped.
 */
package com.beltavex.archeryplus.entity.shop;

/**
 * An order in detail: what, how many, where to, how it is paid and shipped.
 */
public class OrderDetailEntity {

    private String id;
    /**
     * Status and payment type are ints whose values this class does not check or explain.
     */
    private int status;
    private int paymentType;
    private int amount;
    /**
     * Total points as an int, held next to amount; nothing here derives one from the other.
     */
    private int totalPoints;
    /**
     * Order time as a long, 0 until set.
     */
    private long orderTime;
    private String tel;
    /**
     * A plain Goods, so unlike the goods in GoodsOrder it carries no commodityType.
     */
    private Goods goods;
    private GoodsSpec spec;
    private ShopAddress address;
    /**
     * Delivery tracking wrapped in a LogicEntity, which holds a single LogicInfo.
     */
    private LogicEntity expInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public GoodsSpec getSpec() {
        return spec;
    }

    public void setSpec(GoodsSpec spec) {
        this.spec = spec;
    }

    public ShopAddress getAddress() {
        return address;
    }

    public void setAddress(ShopAddress address) {
        this.address = address;
    }

    public LogicEntity getExpInfo() {
        return expInfo;
    }

    public void setExpInfo(LogicEntity expInfo) {
        this.expInfo = expInfo;
    }
}
