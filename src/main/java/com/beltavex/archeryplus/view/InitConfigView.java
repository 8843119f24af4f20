/*
 * Config-init callbacks: success passes the raw result string, failure a code, and messages go
 * through showTips.
 */
package com.beltavex.archeryplus.view;

public interface InitConfigView extends BaseView {

    void initConfigSuccess(String result);
    void initConfigError(int code);

    void showTips(String tips);
}
