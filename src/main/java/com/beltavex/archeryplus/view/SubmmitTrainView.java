/*
 * Training-submit callbacks: a SubmmitTrainBean on success, an error code, tip text, and a request
 * to show a login dialog.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.SubmmitTrainBean;

public interface SubmmitTrainView extends BaseView {
    void submmitSuccess(SubmmitTrainBean submmit);
    void submmitError(int code);
    void showTips(String tips);
    void showLoginDialog();
}
