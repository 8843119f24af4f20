/*
 * Profile-update callbacks: both success and error deliver an int code, with tips and a no-login
 * dialog request.
 */
package com.beltavex.archeryplus.view;

public interface UpdateInfoView extends BaseView {
    void updateSuccess(int code);
    void updateError(int code);
    void showTips(String tips);
    void showNoLoginDialog();
}
