package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.User;

/**
 * Own user info; without a token the login dialog is asked for.
 */
public interface GetInfoLoadView extends BaseLoadView {
    void getInfo(User user);

    void getInfoError(int code);

    /**
     * Separate from getInfoError; how login is prompted is up to the view.
     */
    void showLoginDialog();
}
