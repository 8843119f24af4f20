package com.beltavex.archeryplus.http.request;

/**
 * The medal a share page is made for.
 */
public class MedalShareRequest extends BaseRequest {

    /**
     * The medal is given by name here, not by an id.
     */
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
