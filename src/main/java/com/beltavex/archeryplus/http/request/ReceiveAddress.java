/*
 * The constructor sets all four fields once, in the order userName, phoneNo, id, receiveAddress.
 * Swapping the string arguments still compiles but sends the wrong values.
 */
package com.beltavex.archeryplus.http.request;

/**
 * The address a prize is delivered to.
 */
public class ReceiveAddress extends BaseRequest {

    private String userName;
    private String phoneNo;
    private String id;
    private String receiveAddress;

    public ReceiveAddress(String userName, String phoneNo, String id, String receiveAddress) {
        this.userName = userName;
        this.phoneNo = phoneNo;
        this.id = id;
        this.receiveAddress = receiveAddress;
    }
}
