/*
 * User-info callbacks: the User on success, an error code, or a request to show a login dialog.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.User;

public interface GetInfoView extends BaseView {
    void getInfo(User user);
    void getInfoError(int code);
    void showLoginDialog();
}
