package com.beltavex.archeryplus.http.request;

/**
 * VIP purchase: the VIP type and the number of months.
 */
public class ChargeVipRequest extends BaseRequest {

    private int vipType;
    private int countMonth;

    public ChargeVipRequest(int vipType, int countMonth) {
        this.vipType = vipType;
        this.countMonth = countMonth;
    }
}
