/*
 * Presenter contract with two calls, neither taking arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface OssPresenter extends BasePresenter {

    void getOss();

    void getThridOss();
}
