/*
 * SetAchicvement outcomes: success with no payload, an int on error, or a tips string.
 */
package com.beltavex.archeryplus.view;

public interface SetAchicvementView extends BaseLoadView {
    void SetAchicvementSuccess();
    void SetAchicvementError(int exception);
    void showTips(String tips);
}
