/*
 * Callbacks for binding and unbinding a gym, each as a bare success signal, with messages reported
 * as tips.
 */
package com.beltavex.archeryplus.view;

public interface BindGymView extends BaseLoadView {
    void bindGymSuccess();

    void unBindGymSuccess();

    void showTips(String tips);
}
