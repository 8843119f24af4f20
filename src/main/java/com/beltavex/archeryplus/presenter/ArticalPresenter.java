/*
 * Presenter contract fetching articals by type, starting art_id and page size.
 */
package com.beltavex.archeryplus.presenter;

public interface ArticalPresenter extends BasePresenter {
    void getArtical(String type,int art_id,int pageSize);
}
