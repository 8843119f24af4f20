/*
 * Presenter contract for post lists: two getAllPostList overloads, one adding an isRefresh flag,
 * plus category, hot-list and detail calls.
 */
package com.beltavex.archeryplus.presenter;

public interface PostListPresenter extends BasePresenter {

    void getAllPostList(String subName, int replyType,boolean isRefresh);

    void getAllPostList(String subName, int replyType);

    void getPostList(String categoryId, String subName, int replyType);

    void getHotPostList(int replyType);

    void getPostDetail(String subName);
}
