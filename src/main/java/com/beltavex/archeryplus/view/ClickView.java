/*
 * Callbacks for a click action: a bare success signal, or failure with a string message.
 */
package com.beltavex.archeryplus.view;

public interface ClickView extends BaseLoadView {
    void clickSuccess();

    void clickError(String msg);
}
