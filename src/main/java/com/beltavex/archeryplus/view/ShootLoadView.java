/*
 * Shoot outcomes: success with no payload, an int on error, or a tips string.
 */
package com.beltavex.archeryplus.view;

public interface ShootLoadView extends BaseLoadView {
    void shootSuccess();
    void shootError(int exception);
    void showTips(String tips);
}
