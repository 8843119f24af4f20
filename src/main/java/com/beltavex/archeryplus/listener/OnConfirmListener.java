/*
 * Callback pair reporting whether a dialog was confirmed or cancelled.
 */
package com.beltavex.archeryplus.listener;

public interface OnConfirmListener {
    void onConfim();
    void onCancle();
}
