package com.beltavex.archeryplus.view;

/**
 * Opponent evaluation after a battle; errors arrive as a message, not a code.
 */
public interface ElevateLoadView extends BaseLoadView {
    void onElevateSuccess();

    /**
     * Message only; no response code reaches the view for this call.
     */
    void onElevateError(String msg);
}
