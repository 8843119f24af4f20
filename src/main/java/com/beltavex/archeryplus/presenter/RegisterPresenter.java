/*
 * Declares three void registration entry points over BasePresenter, two of them overloads of
 * thirdRegister.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.http.request.RegisterRequest;

public interface RegisterPresenter extends BasePresenter {

    void register(String name, String password, String bowtype, String location, String sex);


    void thirdRegister(String openId, String username, String pic, String source, String gender);

    /**
     * This overload takes every field bundled in one RegisterRequest instead of five separate
     * strings.
     */
    void thirdRegister(RegisterRequest request);

}
