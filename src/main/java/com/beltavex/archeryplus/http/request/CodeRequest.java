/*
 * Request pairing a phone number with the userExisted flag, both filled through setters.
 */
package com.beltavex.archeryplus.http.request;

public class CodeRequest extends BaseRequest {
    private String phoneNumber;
    /**
     * Primitive boolean, so it reads false until setUserExisted is called.
     */
    private boolean userExisted;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isUserExisted() {
        return userExisted;
    }

    public void setUserExisted(boolean userExisted) {
        this.userExisted = userExisted;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
