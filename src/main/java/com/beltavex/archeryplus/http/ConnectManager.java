package com.beltavex.archeryplus.http;

/**
 * The same ApiService with short timeouts, for polling requests that are repeated anyway
 * (watching a room, new messages): a slow answer is dropped rather than waited for.
 */
public class ConnectManager {

    private static ConnectManager instance;
    private final ApiService apiService;

    private ConnectManager() {
        // 5 s to connect and 5 s for each read or write, against 15 and 20 in HttpManager.
        apiService = HttpManager.create(5, 5);
    }

    public static synchronized ConnectManager getInstance() {
        if (instance == null) {
            instance = new ConnectManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
