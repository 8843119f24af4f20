/*
 * Presenter contract with one call taking a subject string plus int point type and type id.
 */
package com.beltavex.archeryplus.presenter;

public interface GoodsPresent extends BasePresenter {

    void getGoodsList(String subject,int pointType,int typeId);
}
