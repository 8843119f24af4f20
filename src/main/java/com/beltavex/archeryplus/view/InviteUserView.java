/*
 * Invite callbacks: success reports an int position and the username, failure an error code.
 */
package com.beltavex.archeryplus.view;

public interface InviteUserView extends BaseView {
    void  inviteUserSuccess(int position, String username);
    void inviteUserError(int code);

    void showTips(String tips);
}
