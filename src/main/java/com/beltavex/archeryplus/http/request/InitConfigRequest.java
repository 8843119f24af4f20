package com.beltavex.archeryplus.http.request;

/**
 * App version sent with the start configuration request.
 */
public class InitConfigRequest extends BaseRequest {

    /**
     * Without setVersion the body has no version key.
     */
    private String version;

    public void setVersion(String version) {
        this.version = version;
    }
}
