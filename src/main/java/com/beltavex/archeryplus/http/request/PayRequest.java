package com.beltavex.archeryplus.http.request;

/**
 * Amount of a recharge payment.
 */
public class PayRequest extends BaseRequest {

    /**
     * Gson writes this as a JSON number. The class puts no range on it.
     */
    private double price;

    public PayRequest(double price) {
        this.price = price;
    }
}
