// Part of the Aliyun VOD short-video upload replacement (com.alibaba.sdk.android.vod.upload, not
// served here): retry and timeout settings.
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {

    private final int maxRetryCount;
    /**
     * The timeouts are stored with no getter, so nothing reads them; the real SDK applies them to
     * its HTTP connections.
     */
    private final int connectionTimeout;
    private final int socketTimeout;

    private VodHttpClientConfig(Builder builder) {
        maxRetryCount = builder.maxRetryCount;
        connectionTimeout = builder.connectionTimeout;
        socketTimeout = builder.socketTimeout;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public static class Builder {
        private int maxRetryCount = 2;
        private int connectionTimeout = 15000;
        private int socketTimeout = 15000;

        public Builder setMaxRetryCount(int count) {
            maxRetryCount = count;
            return this;
        }

        public Builder setConnectionTimeout(int ms) {
            connectionTimeout = ms;
            return this;
        }

        public Builder setSocketTimeout(int ms) {
            socketTimeout = ms;
            return this;
        }

        public VodHttpClientConfig build() {
            return new VodHttpClientConfig(this);
        }
    }
}
