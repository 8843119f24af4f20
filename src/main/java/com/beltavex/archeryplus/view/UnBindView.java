/*
 * Unbind callbacks: success with no data, a numeric error code, or tip text.
 */
package com.beltavex.archeryplus.view;

public interface UnBindView extends BaseView {
    void unBindSuccess();
    void unBindError(int code);
    void showTips(String tips);
}
