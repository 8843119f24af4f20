/*
 * Sends Retrofit calls for presenters and turns each reply into callbacks on a listener, with the
 * view kept in baseView. A call goes through a private addQueue: if the network check fails, the
 * listener is told at once and the call is never sent. Otherwise the call is stored in the shared
 * list and enqueued, then removed from the list when Retrofit answers. Any 2xx goes to Success and
 * a 401 goes to onToken; every other code goes to onFailed, and a 409 also asks the app to
 * re-initialise. getToken and getUserId take their values from the cached login bean and fall back
 * to stored preferences.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.CrashReport;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.BasePresenter;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasePresenterImpl<T extends BaseLoadView> implements BasePresenter {

    public T baseView;
    /**
     * Calls still waiting for a reply: add puts a call here before it is enqueued, and remove
     * takes it out first thing in either callback, so cancleAll reaches only unanswered calls.
     */
    List<Call> list = new ArrayList<>();
    /**
     * Prefix for the Authorization value built by getToken; an access token abc gives "Bearer
     * abc".
     */
    public static final String TOKEN_BEGIN = "Bearer ";

    public BasePresenterImpl(T baseView) {
        this.baseView = baseView;
    }

    @Override
    public void cancleAll() {
        // Calls are cancelled but left in the list, and a call that is already cancelled is
        // skipped.
        for (int i = 0; i < list.size(); i++) {
            Call call = list.get(i);
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }

    public String getToken() {
        String token = null;
        // An access token that is null or empty in the login bean falls back to the stored "token"
        // preference. The prefix is concatenated in both branches, so the result is always a
        // non-null string.
        if (TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken())) {
            token = TOKEN_BEGIN + EditorShare.getString("token");
        } else {
            token = TOKEN_BEGIN + DemoCache.getLoginBean().getAccessToken();
        }
        return token;
    }

    public String getUserId() {
        String UserId = "";
        // Same fallback rule as getToken, but the stored "userId" value is returned without any
        // prefix.
        if (TextUtils.isEmpty(DemoCache.getLoginBean().getUserId())) {
            UserId = EditorShare.getString("userId");
        } else {
            UserId = DemoCache.getLoginBean().getUserId();
        }
        return UserId;
    }

    /**
     * Both public overloads for OnResponseListener delegate to the private addQueue and differ
     * only in the boolean they pass.
     */
    public void addIgnorTokenQueue(Call call, final OnResponseListener listener){
        addQueue(call,listener,false);
    }

    public void addQueue(Call call, final OnResponseListener listener) {
        addQueue(call,listener,true);
    }

    private void addQueue(Call call, final OnResponseListener listener,boolean isNeedToken) {
        // With no network, the listener gets onException with a user message, and the call is
        // neither tracked nor sent.
        if (!NetworkUtil.isNetAvailable(DemoCache.getContext())) {
            listener.onException("网络不可用,请检查网络");
            return;
        }
        // The call is tracked before enqueue so that cancleAll can reach it while it is pending.
        add(call);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The call is removed before the null checks, so the list shrinks even when the
                // reply is not delivered.
                remove(call);
                // Once the listener or the view is null, nothing is delivered and only a log line
                // is written.
                if (listener != null && getView() != null) {
                    int code = response.code();
                    // Every 2xx counts as success, so Success may receive a null body (204).
                    if (response.isSuccessful()) {
                        listener.Success(response.body());
                        Loger.d(call.request().url().encodedPath()+" "+response.code()+response.message());
                    } else if (code == 401) {
                        listener.onToken();
                        Loger.e(call.request().url().encodedPath()+" "+response.code()+response.message());
                    } else {
                        try {
                            // Reading errorBody consumes it; only non-2xx replies get here, so it is set.
                            Loger.e(call.request().method()+" "+call.request().url().encodedPath()+" "+response.code()+" "+response.message()+" " + JSON.toJSONString(response.errorBody().string()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // For this listener type, msg is the HTTP status message, not the error
                        // body.
                        listener.onFailed(response.code(), response.message());
                        // a conflict triggers re-initialisation of the app
                        if (code == 409) {
                            ArcheryApp.getInstance().sendInitMessage();
                        }
                    }
                } else {
                    Loger.e("onresponse 或者 view空");
                }
            }

             @Override
            public void onFailure(Call call, Throwable t) {
                remove(call);
                Loger.e(t.toString());
                if (listener != null && getView() != null) {
                    // Each transport failure calls onFailed with code 0 and then onException, so
                    // the listener hears about the same failure twice.
                    listener.onFailed(0, "服务器异常，请重试");
                    // Connection, timeout and unknown-host failures share one message, and Gson
                    // syntax errors get a data-format message.
                    if (t instanceof ConnectException) {
                        listener.onException("网络不给力,请重试");
                    } else if (t instanceof SocketTimeoutException) {
                        listener.onException("网络不给力,请重试");
                    } else if (t instanceof UnknownHostException) {
                        listener.onException("网络不给力,请重试");
                    } else if (t instanceof JsonSyntaxException) {
                        listener.onException("系统数据格式异常");
                    } else {
                        listener.onException("服务器异常,请重试");
                    }
                }
            }
        });
    }

    private void add(Call call) {
        list.add(call);
    }

    private void remove(Call call) {
        list.remove(call);
    }

    /**
     * Returns the view given to the constructor; raw-typed subclasses override this to cast it.
     */
    public T getView() {
        return baseView;
    }

    /**
     * Shared messages and codes for subclasses; BattleDataPresentImpl shows NETWORK when there is
     * no network.
     */
    public static final String SERVER_ERROR = "服务器异常，请重试!";
    public static final String NETWORK = "网络异常，请检查网络!";
    public static final int EXCEPTION = 0;
    public static final int SUCCESS = 200;

    /**
     * The OnNetResponseListener overloads mirror the ones above, but a missing network reaches
     * onNoNetwork instead of onException.
     */
    public void addQueue(Call call, final OnNetResponseListener listener) {
        addQueue(call,listener,true);
    }

    public void addIgnorTokenQueue(Call call, final OnNetResponseListener listener){
        addQueue(call,listener,false);
    }

    private void addQueue(Call call, final OnNetResponseListener listener,boolean isNeedToken) {
        if (!NetworkUtil.isNetAvailable(DemoCache.getContext())) {
            // The call is not tracked or sent, so cancleAll never sees it.
            listener.onNoNetwork();
            return;
        }
        add(call);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                remove(call);
                if (listener != null && getView() != null) {
                    int code = response.code();
                    if (response.isSuccessful()) {
                        listener.Success(response.body());
                    } else if (code == 401) {
                        // After onToken, the 401 error body is read and logged.
                        listener.onToken();
                        try {
                            Loger.e(call.request().url().encodedPath()+" "+response.code()+" "+response.message()+" "+ JSON.toJSONString(response.errorBody().string()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Loger.e(response.code()+response.message());
                    } else {
                        // Starts empty so that onFailed still receives "" if reading the body
                        // throws.
                        String errorBody = "";
                        try {
                            errorBody = response.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Loger.e(call.request().url().encodedPath()+" "+response.code()+" "+response.message()+" " + errorBody);
                        // Unlike the OnResponseListener path, msg here is the raw error body text.
                        listener.onFailed(response.code(), errorBody);
                        // a conflict triggers re-initialisation of the app
                        if (code == 409) {
                            ArcheryApp.getInstance().sendInitMessage();
                        }
                    }
                } else {
                    Loger.e("onresponse 或者 view空");
                }
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                remove(call);
                Loger.e(t.toString());
                // Every transport failure goes to the crash reporter, even when the view is
                // already gone.
                CrashReport.postCatchedException(t);
                if (listener != null && getView() != null) {
                    // msg is the throwable's own message, which can be null.
                    listener.onFailed(0, t.getMessage());
                    if (t instanceof ConnectException) {
                        listener.onException("无法连接服务器,请重试");
                    } else if (t instanceof SocketTimeoutException) {
                        listener.onException("请求超时,请重试");
                    } else if (t instanceof UnknownHostException) {
                        listener.onException("无法连接服务器,请重试");
                    } else if (t instanceof JsonSyntaxException|| t instanceof JSONException) {
                        listener.onException("数据异常");
                    } else {
                        listener.onException("网络异常,请重试");
                    }
                }
            }
        });
    }
}
