/*
 * Callbacks for a discard action: a bare success signal or an integer error code.
 */
package com.beltavex.archeryplus.view;

public interface ArenaDiscardView extends BaseTipsView {
    void discardSuccess();

    void discardError(int errorCode);
}
