/*
 * Loads a page of posts, either for the user or for another user, and sends it to a
 * MyPostLoadView. Both public methods only build a different Retrofit call and pass it to getPost.
 * The two lists therefore share one set of callbacks and look the same to the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.MyPostPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.MyPostLoadView;

import retrofit2.Call;

public class MyPostPresenterImpl extends BasePresenterImpl<MyPostLoadView> implements MyPostPresenter {
    public MyPostPresenterImpl(MyPostLoadView view) {
        super(view);
    }

    @Override
    public void getMyPostList(String userId, int page) {
        getPost(HttpManager.getInstance().getApiService().getMyPost(getToken(), userId, page));
    }

    @Override
    public void getOtherPostList(String userId, String otherId, int page) {
        getPost(HttpManager.getInstance().getApiService().getOtherPost(getToken(), userId, otherId, page));
    }

    /**
     * Queues the given call with one listener. On failure the view gets getPostListError and then
     * showServerError with the same code. Exceptions and lost network use only the generic error
     * views, and the token callback only logs.
     */
    private void getPost(Call<PostListEntity> call) {
        addQueue(call, new OnNetResponseListener<PostListEntity>() {
            @Override
            public void Success(PostListEntity data) {
                getView().getPostListSuccess(data);
            }

            @Override
            public void onToken() {
                Loger.e("获取个人帖子onToken");

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getPostListError(code);
                getView().showServerError(code);
                Loger.e(code + "获取个人帖子" + msg);

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
                Loger.e("获取个人帖子" + msg);

            }
        });
    }
}
