/*
 * Tick callbacks: success with no data, a numeric error code, or tip text.
 */
package com.beltavex.archeryplus.view;

public interface TickView extends BaseView {
    void tickSuccess();
    void tickError(int code);
    void showTips(String tips);
}
