package com.beltavex.archeryplus.http.request;

/**
 * Reports a live or video: what is reported, the reason and the text.
 */
public class ReportLiveRequest extends BaseRequest {

    private String to;
    private String reportId;
    private String content;

    /**
     * These are three String arguments in a row, so swapped ones still compile. Keep the order.
     */
    public ReportLiveRequest(String to, String reportId, String content) {
        this.to = to;
        this.reportId = reportId;
        this.content = content;
    }
}
