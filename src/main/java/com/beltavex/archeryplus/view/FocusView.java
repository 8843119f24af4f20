/*
 * Focus and unfocus each have a success callback with no data; no error-code callback is declared,
 * and messages go through showTips.
 */
package com.beltavex.archeryplus.view;

public interface FocusView extends BaseView {
    void focusSuccess();
    void unFocusSuccess();
    void showTips(String tips);
}
