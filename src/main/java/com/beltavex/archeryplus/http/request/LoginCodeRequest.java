/*
 * Phone number, SMS code, device id and type for a code login. Each is set separately and stays
 * null if its setter is skipped; the class does no validation or formatting.
 */
package com.beltavex.archeryplus.http.request;

/**
 * Login with phone number and SMS code.
 */
public class LoginCodeRequest extends BaseRequest {

    private String phoneNumber;
    private String code;
    private String deviceId;
    private String type;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
