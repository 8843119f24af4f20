/*
 * Holds login fields set one by one. password is stored exactly as passed and nothing here hashes
 * or encrypts it, so a transformed value has to be set already transformed.
 */
package com.beltavex.archeryplus.http.request;

/**
 * Login with phone number and password; RegisterRequest adds the registration fields.
 */
public class LoginRequest extends BaseRequest {

    private String phoneNumber;
    private String password;
    private String deviceId;
    private String type;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
