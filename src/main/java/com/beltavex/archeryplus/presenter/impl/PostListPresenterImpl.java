/*
 * Loads forum posts for a view: posts under one topic, all posts with an optional sort flag, one
 * post's detail, and a page of hot topics. Each public method builds a call on the shared
 * HttpManager API service with the token from getToken(), then passes it to addQueue along with an
 * OnNetResponseListener. The listeners send every outcome back through getView(). Results go to
 * getPostListSuccess or getPostHotSuccess, and server failures go to both getPostListError and
 * showServerError. Lost connectivity goes to showNetError, local exceptions go to
 * showServerError(0), and token callbacks are only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.PostListPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.PostListLoadView;

public class PostListPresenterImpl extends BasePresenterImpl<PostListLoadView> implements PostListPresenter {
    public PostListPresenterImpl(PostListLoadView baseView) {
        super(baseView);
    }


    /**
     * The topic id, mlevel and type are sent unchanged. Success hands the whole PostListEntity to
     * getPostListSuccess, the same view method used by getAllPostList and getPostDetail, so the
     * callback alone does not tell the view which request produced the list.
     */
    @Override
    public void getPostList(String id, String mlevel, int type) {
        addQueue(HttpManager.getInstance().getApiService().getPostList(getToken(), id, mlevel, type)
                , new OnNetResponseListener<PostListEntity>() {
                    @Override
                    public void Success(PostListEntity result) {

                        getView().getPostListSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A server failure reaches the view twice, in this order: getPostListError
                        // first, so the list can react, then showServerError for the general error
                        // display.
                        getView().getPostListError(code);
                        getView().showServerError(code);
                        Loger.e(code + "获取话题相关帖子" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String localMsg) {
                        // A local exception has no server code, so showServerError is called with
                        // 0. getPostListError is not called on this path, so list-specific error
                        // handling runs only from onFailed.
                        getView().showServerError(0);
                        Loger.e("获取话题相关帖子" + localMsg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("获取话题相关帖子token");
                    }
                });
    }

    @Override
    public void getAllPostList(String mlevel, int type) {
        // The sort argument is fixed at 0, the same value the three-argument overload sends when
        // isDesc is true, so this call requests the same thing as getAllPostList(mlevel, type,
        // true).
        addQueue(HttpManager.getInstance().getApiService().getAllPost(getToken(), mlevel, type,0)
                , new OnNetResponseListener<PostListEntity>() {
                    @Override
                    public void Success(PostListEntity result) {

                        getView().getPostListSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().getPostListError(code);
                        getView().showServerError(code);
                        Loger.e(code + "获取所有帖子" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String localMsg) {
                        getView().showServerError(0);
                        Loger.e("获取所有帖子" + localMsg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("获取所有帖子");
                    }
                });
    }
    @Override
    public void getAllPostList(String mlevel, int type ,boolean isDesc) {
        // isDesc becomes the last argument: true gives 0 and false gives 1. For example,
        // getAllPostList("1", 2, false) queues getAllPost(token, "1", 2, 1).
        addQueue(HttpManager.getInstance().getApiService().getAllPost(getToken(), mlevel, type,isDesc ? 0:1)
                , new OnNetResponseListener<PostListEntity>() {
                    @Override
                    public void Success(PostListEntity result) {

                        getView().getPostListSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().getPostListError(code);
                        getView().showServerError(code);
                        Loger.e(code + "获取所有帖子" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String localMsg) {
                        getView().showServerError(0);
                        Loger.e("获取所有帖子" + localMsg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("获取所有帖子");
                    }
                });
    }


    @Override
    public void getPostDetail(String id) {
        // The detail request is parsed as a PostListEntity and reported through
        // getPostListSuccess, so a detail screen receives the same list-shaped entity as the list
        // screens.
        addQueue(HttpManager.getInstance().getApiService().getPostDetail(getToken(), id)
                , new OnNetResponseListener<PostListEntity>() {
                    @Override
                    public void Success(PostListEntity result) {

                        getView().getPostListSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().getPostListError(code);
                        getView().showServerError(code);
                        Loger.e(code + "帖子详情" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String localMsg) {
                        getView().showServerError(0);
                        Loger.e("帖子详情" + localMsg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("帖子详情");
                    }
                });
    }

    @Override
    public void getHotPostList(int page) {
        // Hot topics arrive as a PostHotEntity and go to getPostHotSuccess. Failures are still
        // reported through getPostListError and showServerError, as for the list requests, and the
        // log text matches getPostList's.
        addQueue(HttpManager.getInstance().getApiService().getHotTopic(getToken(), page)
                , new OnNetResponseListener<PostHotEntity>() {
                    @Override
                    public void Success(PostHotEntity result) {

                        getView().getPostHotSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().getPostListError(code);
                        getView().showServerError(code);
                        Loger.e(code + "获取话题相关帖子" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String localMsg) {
                        getView().showServerError(0);
                        Loger.e("获取话题相关帖子" + localMsg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("获取话题相关帖子token");
                    }
                });
    }
}
