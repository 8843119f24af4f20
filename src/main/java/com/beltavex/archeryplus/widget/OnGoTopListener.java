package com.beltavex.archeryplus.widget;

/**
 * Told when a drag layout moves its content to the top or back to the bottom.
 */
public interface OnGoTopListener {
    void goTop();

    void goBottom();
}
