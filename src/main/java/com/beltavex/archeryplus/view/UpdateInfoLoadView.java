/*
 * Update outcomes: success receives an int attribute and error an int code, plus showTips and
 * showNoLoginDialog.
 */
package com.beltavex.archeryplus.view;

public interface UpdateInfoLoadView extends BaseLoadView {
    void updateSuccess(int attribute);
    void updateError(int errorCode);
    void showTips(String msg);
    void showNoLoginDialog();
}
