/*
 * User homepage outcomes: a UserHomepage on success, or an int error code through getinfoError.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.user.UserHomepage;

public interface UserHomeoageView extends BaseLoadView {
    void getinfoSuccess(UserHomepage userInfo);
    void getinfoError(int errorCode);
}
