/*
 * Request describing an order by address id, spec id and integer amount. It is built empty for
 * setters or filled in one constructor call.
 */
package com.beltavex.archeryplus.http.request;

public class OrderRequest extends BaseRequest {
    private String addressId;
    private String specId;
    /**
     * Primitive int, so an order built with the no-arg constructor reports 0 until setAmount is
     * called.
     */
    private int amount;

    public OrderRequest() {
        super();
    }

    public OrderRequest(String addressId, String specId, int amount) {
        this.addressId = addressId;
        this.specId = specId;
        this.amount = amount;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
