/*
 * Adds a single string message hook on top of the loading-dialog pair from BaseLoadView.
 */
package com.beltavex.archeryplus.view;

public interface BaseTipsView extends BaseLoadView {
    void showTips(String msg);
}
