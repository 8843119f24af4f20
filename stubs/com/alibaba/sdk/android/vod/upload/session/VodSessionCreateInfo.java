// Part of the Aliyun VOD short-video upload replacement (com.alibaba.sdk.android.vod.upload, not
// served here): what to upload and the temporary credentials for it.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {

    public final String imagePath;
    public final String videoPath;
    public final String accessKeyId;
    public final String accessKeySecret;
    /**
     * The upload here never reads securityToken, isTranscode, svideoInfo or vodHttpClientConfig,
     * while the Aliyun client uses all of them in its requests to the video service.
     */
    public final String securityToken;
    public final String expriedTime;
    public final boolean isTranscode;
    public final SvideoInfo svideoInfo;
    public final long partSize;
    public final VodHttpClientConfig vodHttpClientConfig;

    private VodSessionCreateInfo(Builder b) {
        imagePath = b.imagePath;
        videoPath = b.videoPath;
        accessKeyId = b.accessKeyId;
        accessKeySecret = b.accessKeySecret;
        securityToken = b.securityToken;
        expriedTime = b.expriedTime;
        isTranscode = b.isTranscode;
        svideoInfo = b.svideoInfo;
        partSize = b.partSize;
        vodHttpClientConfig = b.vodHttpClientConfig;
    }

    public static class Builder {
        private String imagePath;
        private String videoPath;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String expriedTime;
        private boolean isTranscode;
        private SvideoInfo svideoInfo;
        private long partSize = 1024 * 1024;
        private VodHttpClientConfig vodHttpClientConfig;

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            this.expriedTime = expriedTime;
            return this;
        }

        public Builder setIsTranscode(boolean isTranscode) {
            this.isTranscode = isTranscode;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo svideoInfo) {
            this.svideoInfo = svideoInfo;
            return this;
        }

        public Builder setPartSize(long partSize) {
            this.partSize = partSize;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            this.vodHttpClientConfig = config;
            return this;
        }

        public VodSessionCreateInfo build() {
            return new VodSessionCreateInfo(this);
        }
    }
}
