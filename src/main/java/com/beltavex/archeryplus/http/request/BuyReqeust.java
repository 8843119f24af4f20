package com.beltavex.archeryplus.http.request;

/**
 * The goods or order id a mall payment or order action applies to.
 */
public class BuyReqeust extends BaseRequest {

    /**
     * id is the only key in the body.
     */
    private String id;

    public BuyReqeust(String id) {
        this.id = id;
    }
}
