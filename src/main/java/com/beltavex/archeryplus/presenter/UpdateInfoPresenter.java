/*
 * Declares eight void profile updates over BasePresenter: seven each set one string field, and
 * updateUser takes a whole UpdateRequest plus an int.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.http.request.UpdateRequest;

public interface UpdateInfoPresenter extends BasePresenter {

    void updateHead(String url);

    void updateName(String name);

    void updateBowtype(String bowType);

    void updateSign(String sign);

    void updateLocation(String location);

    void updateWeichat(String weichat);

    void updateSex(String sex);

    void updateUser(int number, UpdateRequest request);
}
