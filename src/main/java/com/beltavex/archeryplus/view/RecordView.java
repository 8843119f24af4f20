/*
 * Callbacks for a record request: a record string, an error code, a tip, or a login prompt.
 */
package com.beltavex.archeryplus.view;

public interface RecordView extends BaseLoadView {
    void getRecordSuccess(String  record);
    void getRecordError(int code);
    void showTips(String msg);
    void showLoginDialog();
}
