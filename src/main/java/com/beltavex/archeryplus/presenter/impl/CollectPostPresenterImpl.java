/*
 * Adds and removes favourites on the server for three kinds of content, posts, info items and edu
 * items, each with a collect and an uncollect method. Every request carries the token from
 * getToken() and goes through the inherited addQueue. The view is reached through the class's
 * generic type, so there is no getView override. The post and edu methods use
 * OnNetResponseListener, which adds an onNoNetwork callback. The info methods use the plain
 * OnResponseListener. Success ends in collectSuccess or unCollectSuccess. Failures in the post and
 * info methods go to collectError or unCollectError with the code, while the edu methods show a
 * fixed tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.DelCollectRequest;
import com.beltavex.archeryplus.presenter.CollectPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CollectView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * Unlike the other presenters here, the constructor takes the CollectView itself, and the class is
 * typed on it.
 */
public class CollectPostPresenterImpl extends BasePresenterImpl<CollectView> implements CollectPresenter{
    public CollectPostPresenterImpl(CollectView baseView) {
        super(baseView);
    }


    @Override
    public void collectPost(String id) {
        // Adding a post shows no toast on success; only the view's collectSuccess runs.
        addQueue(HttpManager.getInstance().getApiService().collectPost( getToken(),id), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().collectSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                getView().collectError(code);
                Loger.e("收藏" );
            }

            @Override
            public void onException(String message) {
                Loger.e("收藏");
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("收藏");
            }

            @Override
            public void onNoNetwork() {

            }
        });
    }

    @Override
    public void collectInfo(String id) {
        addQueue(HttpManager.getInstance().getApiService().collectInfo( getToken(),id), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                // The info and edu versions show a centred toast before telling the view, so on
                // those screens the user sees the toast and any view update together.
                ToasUtil.showCenterToast("收藏成功");
                getView().collectSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                getView().collectError(code);
                Loger.e("收藏info" );
            }

            @Override
            public void onException(String message) {
                Loger.e("收藏info");
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("收藏info");
            }
        });
    }

    @Override
    public void collectEdu(String id) {
        // Edu requests are the ones that show the network error screen when onNoNetwork runs.
        addQueue(HttpManager.getInstance().getApiService().collectEdu( getToken(),id), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                ToasUtil.showCenterToast("收藏成功");
                getView().collectSuccess();
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onFailed(int code, String message) {
                // For edu items the failure code is not passed on: every code shows the same fixed
                // tip, and collectError is not called.
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
            }
        });
    }

    @Override
    public void unCollectPost(String id) {
        // Posts are removed through a list of ids in the request body; this method always sends a
        // list with the single given id. For example, unCollectPost("7") sends the list ["7"].
        ArrayList<String> ids=new ArrayList<>();
        ids.add(id);
        DelCollectRequest data=new DelCollectRequest();
        data.setIds(ids);
        addQueue(HttpManager.getInstance().getApiService().unCollectPost(getToken(),data), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().unCollectSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                getView().unCollectError(code);
                Loger.e(code + "取消收藏" + message);
            }

            @Override
            public void onException(String message) {
                Loger.e("取消收藏"+message);
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("取消收藏onToken ");
            }
        });
    }

    @Override
    public void unCollectInfo(String id) {
        // Unlike unCollectPost, the info and edu removals pass the id directly instead of wrapping
        // it in a request body.
        addQueue(HttpManager.getInstance().getApiService().unCollectInfo(getToken(),id), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                ToasUtil.showCenterToast("取消收藏");
                getView().unCollectSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                // The failure code goes to the view, and the code and message are both logged.
                getView().unCollectError(code);
                Loger.e(code + "取消收藏info" + message);
            }

            @Override
            public void onException(String message) {
                Loger.e("取消收藏info"+message);
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("取消收藏info onToken ");
            }
        });
    }

    @Override
    public void unCollectEdu(String id) {
        // This mirrors collectEdu: a toast and unCollectSuccess on success, a fixed tip on any
        // failure code, and the network error screen on onNoNetwork.
        addQueue(HttpManager.getInstance().getApiService().unCollectEdu(getToken(),id), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                ToasUtil.showCenterToast("取消收藏");
                getView().unCollectSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
            }
        });
    }
}
