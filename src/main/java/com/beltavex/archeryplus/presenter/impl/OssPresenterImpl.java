/*
 * Fetches temporary OSS credentials from the server, builds an OSSClient from them and stores that
 * client in DemoCache for other code to use. getOss also caches the returned OssEntity and tells
 * the view through getOssSuccess. getThridOss only replaces the cached client and notifies no
 * view. In both methods failures and exceptions are only logged, so the view gets no callback for
 * them.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.OssLoadView;

/**
 * Extends the raw BasePresenterImpl, which is why getView is overridden below to cast baseView.
 * The view passed in must implement OssLoadView, or that cast fails the first time getOss
 * succeeds.
 */
public class OssPresenterImpl extends BasePresenterImpl implements OssPresenter {
    public OssPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getOss() {
        addQueue(HttpManager.getInstance().getApiService().getOss(getToken()), new OnResponseListener<OssEntity>() {
            @Override
            public void Success(OssEntity ossEntity) {
                DemoCache.setOssEntity(ossEntity); //缓存信息
                // The credential provider is built from the three STS values in the reply: access
                // key id, access key secret and security token.
                OSSStsTokenCredentialProvider mOssCredentialProvider = new OSSStsTokenCredentialProvider(ossEntity.getAccessKeyId(), ossEntity.getAccessKeySecret(), ossEntity.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSSLog.enableLog(); // 开启OSS日志
                // Replaces any client already stored in DemoCache. The endpoint comes from
                // Url.OSS_ENDPOINT and the context from DemoCache.
                DemoCache.setOss(new OSSClient(DemoCache.getContext(), Url.OSS_ENDPOINT, mOssCredentialProvider));
                Loger.e("oss成功");
                // The view is notified only after the entity and the client are both stored, so
                // its handler can already read them from DemoCache.
                getView().getOssSuccess(ossEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code + "oss失败" + msg);
            }

            @Override
            public void onException(String msg) {
                Loger.e(msg);
            }

            @Override
            public void onToken() {
                Loger.e("OSS token");
            }
        });

    }

    /**
     * Refreshes only the cached OSSClient from a new credential fetch. It neither stores the
     * OssEntity nor calls getView, so the OssLoadView cast is never reached on this path.
     */
    @Override
    public void getThridOss() {
        addQueue(HttpManager.getInstance().getApiService().getOss(getToken()), new OnResponseListener<OssEntity>() {
            @Override
            public void Success(OssEntity ossEntity) {
                OSSStsTokenCredentialProvider mOssCredentialProvider = new OSSStsTokenCredentialProvider(ossEntity.getAccessKeyId(), ossEntity.getAccessKeySecret(), ossEntity.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSSLog.enableLog(); // 开启OSS日志
                DemoCache.setOss(new OSSClient(DemoCache.getContext(), Url.OSS_ENDPOINT, mOssCredentialProvider));
                Loger.e("oss成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code + "oss失败" + msg);
            }

            @Override
            public void onException(String msg) {
                Loger.e(msg);

            }

            @Override
            public void onToken() {

            }
        });
    }

    /**
     * Casts the untyped baseView field; a view of any other type throws ClassCastException here.
     */
    @Override
    public OssLoadView getView() {
        return (OssLoadView) baseView;
    }

    public void getOssToken() {

    }
}
