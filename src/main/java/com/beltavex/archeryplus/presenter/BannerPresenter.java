/*
 * Presenter contract loading the banner and the home data for a type.
 */
package com.beltavex.archeryplus.presenter;

public interface BannerPresenter extends BasePresenter {
    void getBanner();
    void getHome(int type);
}
