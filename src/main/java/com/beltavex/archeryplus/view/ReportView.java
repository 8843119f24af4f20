/*
 * Callbacks for sending a report: success, or a tip message.
 */
package com.beltavex.archeryplus.view;

public interface ReportView extends BaseLoadView {
    void reportSuccess();
    void showTips(String msg);
}
