/*
 * Presenter contract with one call taking three ints: type, type id and page id.
 */
package com.beltavex.archeryplus.presenter;

public interface EduPresent extends BasePresenter {

    void getEdu(int type,int typeId,int pageId);
}
