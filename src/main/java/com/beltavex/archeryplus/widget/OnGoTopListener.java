package com.beltavex.archeryplus.widget;

/**
 * Told by DragMoreLayout and DragTrainLayout when the dragged panel settles at the top or the bottom.
 */
public interface OnGoTopListener {
    /**
     * Both methods must be implemented; neither carries data.
     */
    void goTop();

    void goBottom();
}
