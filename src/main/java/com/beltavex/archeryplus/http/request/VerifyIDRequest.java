package com.beltavex.archeryplus.http.request;

/**
 * Real name and ID card number for identity verification.
 */
public class VerifyIDRequest extends BaseRequest {

    /**
     * Both values are held as plain strings, and nothing here checks them.
     */
    private String realName;
    private String cardNo;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
