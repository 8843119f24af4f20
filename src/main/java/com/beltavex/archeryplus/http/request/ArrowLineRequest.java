package com.beltavex.archeryplus.http.request;

/**
 * Binds an arrow lane: the lane name and its id.
 */
public class ArrowLineRequest extends BaseRequest {

    /**
     * Both are sent under these exact names, and a null one is left out.
     */
    private String arrowlane;
    private String arrowlaneId;

    public ArrowLineRequest(String arrowlane, String arrowlaneId) {
        this.arrowlane = arrowlane;
        this.arrowlaneId = arrowlaneId;
    }
}
