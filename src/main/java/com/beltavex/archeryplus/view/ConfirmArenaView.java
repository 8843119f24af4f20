/*
 * Callbacks for a confirmation: a bare success signal, or failure with a code and an error
 * message.
 */
package com.beltavex.archeryplus.view;

public interface ConfirmArenaView extends BaseLoadView {
    void confirmSuccess();
    void confirmError(int code,String errorMsg);
}
