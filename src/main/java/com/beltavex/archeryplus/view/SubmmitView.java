/*
 * Submit callbacks: success with no data, a numeric error code, or tip text.
 */
package com.beltavex.archeryplus.view;

public interface SubmmitView extends BaseView {
    void submmitSuccess();
    void submmitError(int code);
    void showTips(String tips);
}
