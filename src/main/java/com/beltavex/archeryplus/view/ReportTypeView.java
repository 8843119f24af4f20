/*
 * Callbacks for loading report types: the ReportEntity, or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.complaint.ReportEntity;

public interface ReportTypeView extends BaseLoadView {
    void getReportTypeSuccess(ReportEntity reportEntity);
    void showTips(String msg);


}
