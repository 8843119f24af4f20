package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Ids of the reasons chosen for a report.
 */
public class ReportMoreRequest extends BaseRequest {

    private List<String> reports;

    /**
     * The list is stored, not copied. Later changes to it show in the body.
     */
    public void setReports(List<String> reports) {
        this.reports = reports;
    }
}
