/*
 * Callbacks for a confirmation outcome: a bare success signal, or failure with an integer error
 * code.
 */
package com.beltavex.archeryplus.view;

public interface AckView extends BaseLoadView {
    void confirmSuccess();

    void confirmError(int errorCode);
}
