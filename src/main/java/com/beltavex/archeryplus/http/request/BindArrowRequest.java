package com.beltavex.archeryplus.http.request;

/**
 * A scanned code, with the id of what it binds to when the endpoint takes it in the body.
 */
public class BindArrowRequest extends BaseRequest {

    private String code;
    private String id;

    /**
     * Here id stays null and is left out, so only code is sent.
     */
    public BindArrowRequest() {
    }

    public BindArrowRequest(String code, String id) {
        this.code = code;
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
