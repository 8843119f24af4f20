/*
 * Reads and saves the user's push-notification settings. getPushState fetches a PushState and
 * hands it to getPushStateSuccess. savePush sends a PushState to the server and, on success,
 * notifies the view and shows a toast. Server failures report their code to the matching error
 * method on PushStateLoadView, local exceptions are shown with showTips, and token callbacks are
 * only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.entity.notification.PushState;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.PushStatePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.PushStateLoadView;

import okhttp3.ResponseBody;

public class PushStatePresenterImpl extends BasePresenterImpl<PushStateLoadView> implements PushStatePresenter {

    public PushStatePresenterImpl(PushStateLoadView baseView) {
        super(baseView);
    }


    @Override
    public void getPushState() {
        addQueue(HttpManager.getInstance().getApiService().getPushState(getToken())
                , new OnResponseListener<PushState>() {

                    @Override
                    public void Success(PushState result) {
                        getView().getPushStateSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The server code goes to getPushStateError, and the message text is only
                        // logged.
                        getView().getPushStateError(code);
                        Loger.e(code + "获取推送状态" + msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("获取推送状态token");
                    }

                    @Override
                    public void onException(String localMsg) {
                        // A local exception is shown as a tip, and getPushStateError is not
                        // called, so the view's error method sees only server codes.
                        getView().showTips(localMsg);
                        Loger.e("获取推送状态" + localMsg);
                    }
                });

    }

    @Override
    public void savePush(PushState pushState) {
        // The given PushState is sent as the request body. The reply is typed as a raw
        // ResponseBody, and success reads nothing from it.
        addQueue(HttpManager.getInstance().getApiService().savePush(getToken(), pushState)
                , new OnResponseListener<ResponseBody>() {

                    @Override
                    public void Success(ResponseBody result) {
                        getView().savePushSuccess();
                        Loger.e("保存推送成功");
                        // The toast takes the ArcheryApp application instance as its context
                        // rather than the view, and it follows savePushSuccess and the log line.
                        ToasUtil.showWarningToast(ArcheryApp.getInstance(),"保存成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().savePushError(code);
                        Loger.e(code + "保存推送" + msg);
                    }

                    @Override
                    public void onToken() {

                        Loger.e("保存推送token");
                    }

                    @Override
                    public void onException(String localMsg) {
                        getView().showTips(localMsg);
                        Loger.e("保存推送" + localMsg);
                    }
                });

    }
}
