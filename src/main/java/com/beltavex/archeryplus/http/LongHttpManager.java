package com.beltavex.archeryplus.http;

/**
 * The same ApiService with long timeouts, for requests that carry large bodies (posts with
 * pictures).
 */
public class LongHttpManager {

    private static LongHttpManager instance;
    private final ApiService apiService;

    private LongHttpManager() {
        // 30 s to connect and 120 s for each read or write, against 15 and 20 in HttpManager.
        apiService = HttpManager.create(30, 120);
    }

    public static synchronized LongHttpManager getInstance() {
        if (instance == null) {
            instance = new LongHttpManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
