/*
 * Presenter contract reading bound account types and binding third-party account ids through four
 * methods, one also taking a phone.
 */
package com.beltavex.archeryplus.presenter;

public interface BindThirdPresenter extends BasePresenter {
    void getBindType();
    void bindQQ(String qqId);
    void bindSina(String sinaId);
    void bindWeixin(String weixinId,String phone);
    void bindWeichat(String weichatId);
}
