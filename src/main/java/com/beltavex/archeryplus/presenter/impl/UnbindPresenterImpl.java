/*
 * Sends two unbind requests, one through unbindArrow for the signed-in user and one through
 * unBindMatch for a given userId, and both report through the same UnBindLoadView callbacks.
 * Because both success paths call unBindSuccess and both failure paths call unBindError with the
 * status code, a view that issues both must track which one is pending. The ResponseBody is never
 * read; success is whatever OnResponseListener delivers to Success. Each outcome is also logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.UnBindPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.UnBindLoadView;

import okhttp3.ResponseBody;

public class UnbindPresenterImpl extends BasePresenterImpl<UnBindLoadView> implements UnBindPresenter {
    public UnbindPresenterImpl(UnBindLoadView baseView) {
        super(baseView);
    }

    @Override
    public void unBindRoom() {
        // unBindRoom sends only the token to unbindArrow; which binding is released is decided by
        // the server from that token.
        addQueue(HttpManager.getInstance().getApiService().unbindArrow(getToken()),
                new OnResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        getView().unBindSuccess();
                        Loger.e("解绑箭道成功");
                    }


                    @Override
                    public void onFailed(int code, String msg) {
                        // The status code goes to the view so it can react to specific server
                        // answers; the message is only logged.
                        getView().unBindError(code);
                        Loger.e(code+"解绑箭道"+ msg);
                    }

                    @Override
                    public void onException(String erromsg) {
                        // The exception message is both shown to the user and logged.
                        getView().showTips(erromsg);
                        Loger.e("解绑箭道"+erromsg );

                    }

                    @Override
                    public void onToken() {
                        // A token callback is only logged and does not reach the view.
                        Loger.e("解绑箭道"+"onToken");

                    }
                });
    }




    @Override
    public void unBindMatch(String userId) {
        // Unlike the other unbind, this request names the user explicitly, passing userId
        // alongside the token.
        addQueue(HttpManager.getInstance().getApiService().unBindMatch(getToken(), userId),
                new OnResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        getView().unBindSuccess();
                        Loger.e("解绑比赛成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().unBindError(code);
                        Loger.e(code+"解绑比赛"+msg);
                    }


                    @Override
                    public void onException(String erromsg) {
                        getView().showTips(erromsg);
                        Loger.e("解绑比赛"+erromsg);

                    }

                    @Override
                    public void onToken() {
                        Loger.e("解绑比赛onToken ");

                    }
                });
    }

    @Override
    public UnBindLoadView getView() {

        // baseView is already typed as UnBindLoadView through the generic parameter, so no cast is
        // needed here.
        return baseView;
    }
}
