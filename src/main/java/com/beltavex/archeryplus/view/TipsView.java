/*
 * Extends BaseView with a single showTips method that takes a message string.
 */
package com.beltavex.archeryplus.view;

public interface TipsView extends BaseView {
    void showTips(String errorMsg);
}
