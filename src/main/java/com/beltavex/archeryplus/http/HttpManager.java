package com.beltavex.archeryplus.http;

import android.os.Handler;
import android.os.Looper;

import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's backend: one Retrofit ApiService on Url.SERVER_URL, JSON through Gson.
 */
public class HttpManager {

    private static HttpManager instance;
    private final ApiService apiService;

    private HttpManager() {
        // 15 s to connect, 20 s for each read or write.
        apiService = create(15, 20);
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * A service with the given connect and read/write timeouts in seconds; the request line and
     * status go to the log.
     */
    static ApiService create(int connectSeconds, int readSeconds) {
        // OkHttp's log lines go to Loger under the tag "http".
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Loger.d("http", message);
            }
        });
        // BASIC writes only the request line and the response status, never headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Each create call builds its own OkHttpClient, so the three managers share no connection
        // pool or dispatcher.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                .readTimeout(readSeconds, TimeUnit.SECONDS)
                .writeTimeout(readSeconds, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Url.SERVER_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // answers on the main thread, as on a device (off Dalvik Retrofit would use OkHttp's threads)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
        return retrofit.create(ApiService.class);
    }
}
