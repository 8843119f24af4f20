/*
 * Shooting callbacks: success with no data, a numeric error code, or tip text.
 */
package com.beltavex.archeryplus.view;

public interface ShootView extends BaseView {
    void shootSuccess();
    void shootError(int code);
    void showTips(String tips);
}
