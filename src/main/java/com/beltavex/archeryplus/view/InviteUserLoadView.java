package com.beltavex.archeryplus.view;

/**
 * Invite a user into a room; success gives back the list position and the user id.
 */
public interface InviteUserLoadView extends BaseTipsView {
    /**
     * Position and user id come back so the host can update that row.
     */
    void inviteUserSuccess(int position, String userId);

    void inviteUserError(int code);
}
