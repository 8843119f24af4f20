package com.beltavex.archeryplus.view;

/**
 * Leave battle room result; reconnect is asked for when the room must be joined again.
 */
public interface LeaveRoomView extends BaseTipsView {
    void leaveRoomSuccess();

    void leaveRoomError(int code);

    /**
     * Carries no code and is separate from leaveRoomError.
     */
    void reconnect();
}
