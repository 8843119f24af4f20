/*
 * Single-method callback fired when something is closed, taking no arguments.
 */
package com.beltavex.archeryplus.listener;

public interface OnCloseListener {
    void onClose();
}
