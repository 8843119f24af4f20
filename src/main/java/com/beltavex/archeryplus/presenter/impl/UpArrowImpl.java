/*
 * Handles lane setup: listing lanes, initialising a contest and binding a lane, each as one
 * request through addQueue with an OnNetResponseListener. It implements no presenter interface, so
 * callers use the concrete class. contestInit and submitArrowlane get a StatusBean and count only
 * the exact status "OK" as success; any other status, null included, goes to the failure callback
 * with the server's message. In all three, a transport failure goes to submitFail with the
 * message, an exception to showServerError(0) and missing network to showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.ArrowLoadBean;
import com.beltavex.archeryplus.entity.StatusBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.ArrowContestInitRequest;
import com.beltavex.archeryplus.http.request.ArrowLineRequest;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.UpArrowView;

import java.util.ArrayList;

public class UpArrowImpl extends BasePresenterImpl<UpArrowView> {


    public UpArrowImpl(UpArrowView baseView) {
        super(baseView);
    }

    /**
     * 箭道号列表
     */
    public void getArrowlaneList() {

        // The lane list is fetched with only the token and passed to the view as the same
        // ArrayList, with no filtering or sorting.
        addQueue(HttpManager.getInstance().getApiService().getArrowlaneList(getToken()), new OnNetResponseListener<ArrayList<ArrowLoadBean>>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(ArrayList<ArrowLoadBean> response) {
                getView().getArrowLineList(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure loading the list is reported through submitFail, the same view
                // callback used when a bind or contest setup fails.
                getView().submitFail(msg);
            }

            @Override
            public void onException(String erromsg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                Loger.e("获取房间token");

            }
        });
    }

    /**
     * 比赛初始化
     */
    public void contestInit(ArrowContestInitRequest request) {
        // The request object is sent as the caller built it; the presenter adds only the token.
        addQueue(HttpManager.getInstance().getApiService().contestInit(getToken(), request), new OnNetResponseListener<StatusBean>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(StatusBean response) {
                // Calling equals on the literal means a null status counts as failure instead of
                // throwing; the match is case-sensitive, so "ok" also fails.
                if ("OK".equals(response.getStatus())) {
                    getView().initSuccess(response);
                } else {
                    // The server's own message is passed on, so the view shows why initialisation
                    // was refused.
                    getView().initFail(response.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().submitFail(msg);
            }

            @Override
            public void onException(String erromsg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                // A token callback is only logged; the view is not told.
                Loger.e("获取房间token");

            }
        });
    }


    /**
     * 绑定箭道号
     */
    public void submitArrowlane(String ArrowlaneId, String Arrowlane) {

        // ArrowLineRequest receives the lane first and its id second, the reverse of this method's
        // parameter order.
        addQueue(HttpManager.getInstance().getApiService().submitArrowlane(getToken(), new ArrowLineRequest(Arrowlane, ArrowlaneId)), new OnNetResponseListener<StatusBean>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(StatusBean response) {
                // Same status rule as contestInit: only "OK" calls submitSuccess, anything else
                // passes the server message to submitFail.
                if ("OK".equals(response.getStatus())) {
                    getView().submitSuccess();
                } else {
                    getView().submitFail(response.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().submitFail(msg);
            }

            @Override
            public void onException(String erromsg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                Loger.e("获取房间token");

            }
        });
    }


}
