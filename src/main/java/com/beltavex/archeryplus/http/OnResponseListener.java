package com.beltavex.archeryplus.http;

/**
 * Result of one request: the parsed body on 200/204, the status and message on other codes,
 * onToken on 401 (token refused), onException for a transport or parse failure.
 */
public interface OnResponseListener<T> {

    /**
     * response is null on 204, because that answer has no body.
     */
    void Success(T response);

    void onFailed(int code, String msg);

    void onException(String msg);

    void onToken();
}
