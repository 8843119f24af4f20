/*
 * Callbacks that pass an integer lastward value on reward success, with tips for messages.
 */
package com.beltavex.archeryplus.view;

public interface BountyRewardView extends BaseLoadView {
    void getRewardSuccess(int lastward);

    void showTips(String msg);
}
