/*
 * Extends BasePresenter with one argument-free void call, getReportType.
 */
package com.beltavex.archeryplus.presenter;

public interface ReportTypePresenter extends BasePresenter {

    void getReportType();
}
