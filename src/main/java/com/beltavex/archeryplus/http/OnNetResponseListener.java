package com.beltavex.archeryplus.http;

/**
 * Like OnResponseListener, with onNoNetwork when the device is offline and nothing was sent.
 */
public interface OnNetResponseListener<T> {

    /**
     * These have the same names and signatures as OnResponseListener, so one class can implement
     * both with shared methods.
     */
    void Success(T response);

    void onFailed(int code, String msg);

    void onNoNetwork();

    void onException(String msg);

    void onToken();
}
