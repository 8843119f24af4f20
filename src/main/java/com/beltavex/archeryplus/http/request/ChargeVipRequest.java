package com.beltavex.archeryplus.http.request;

/**
 * VIP purchase: the number of months and the VIP type, in the order the charge screen passes
 * them through OrderPresenter.
 */
public class ChargeVipRequest extends BaseRequest {

    private int vipType;
    private int countMonth;

    /**
     * Months come first and type second, the reverse of the field order. Both are ints, so swapped
     * arguments still compile.
     */
    public ChargeVipRequest(int countMonth, int vipType) {
        this.vipType = vipType;
        this.countMonth = countMonth;
    }
}
