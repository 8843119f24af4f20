package com.beltavex.archeryplus.http;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a request outside a presenter's queue (it is not cancelled with the screen) and reports
 * the result to the listener: Success on 200/204, onToken on 401, onFailed otherwise, and
 * onException when the server cannot be reached or the answer cannot be read.
 */
public class CallManager {

    /**
     * Created on first use under the class lock. It holds no state, so one instance serves every
     * call.
     */
    private static CallManager instance;

    public static synchronized CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    public <T> void addQueue(Call<T> call, final OnResponseListener<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                int code = response.code();
                // Only 200 and 204 count as success; 201 and other 2xx codes go to onFailed. On
                // 204 Retrofit gives a null body.
                if (code == 200 || code == 204) {
                    listener.Success(response.body());
                } else if (code == 401) {
                    listener.onToken();
                } else {
                    // The status text is kept when there is no error body or it cannot be read.
                    String message = response.message();
                    try {
                        if (response.errorBody() != null) {
                            // string() reads the error body to the end and closes it, so it can be
                            // read only once.
                            message = response.errorBody().string();
                        }
                    } catch (IOException ignored) {
                    }
                    listener.onFailed(code, message);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A call cancelled on purpose reports nothing to the listener.
                if (call.isCanceled()) {
                    return;
                }
                // Retrofit also delivers body parse errors here, and those get the last, generic
                // message.
                if (t instanceof ConnectException || t instanceof UnknownHostException) {
                    listener.onException("无法连接服务器,请重试");
                } else if (t instanceof SocketTimeoutException) {
                    listener.onException("请求超时,请重试");
                } else {
                    listener.onException("网络异常,请重试");
                }
            }
        });
    }
}
