/*
 * Presenter contract with two getNews overloads; the longer one adds a keyword string.
 */
package com.beltavex.archeryplus.presenter;

public interface NewsPresenter extends BasePresenter {

    void getNews(String typeId,int pageId);

    void getNews(String typeId,int pageId,String keyword);
}
