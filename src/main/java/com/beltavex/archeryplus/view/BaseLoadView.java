/*
 * Shows and dismisses a loading dialog; most views in this package inherit this pair, either
 * directly or through BaseTipsView.
 */
package com.beltavex.archeryplus.view;

public interface BaseLoadView {
    void showDialog();

    void dismissDialog();
}
