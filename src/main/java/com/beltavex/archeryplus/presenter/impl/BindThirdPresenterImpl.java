/*
 * Links third-party accounts to the logged-in user and reads which links exist. bindWeichat sends
 * an authorization code. bindWeixin, bindQQ and bindSina send an access token, plus an open id for
 * bindWeixin, and hand their call to bind with a numeric type, 1, 2 or 3, that the view receives
 * on success. getBindType fetches the current links as a GetBindEntity. getView casts the raw
 * baseView, so the constructor's view must implement BindThirdView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.GetBindEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.ThirdLoginRequest;
import com.beltavex.archeryplus.http.request.ThirdRequest;
import com.beltavex.archeryplus.presenter.BindThirdPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.BindThirdView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BindThirdPresenterImpl extends BasePresenterImpl implements BindThirdPresenter{
    private int bindType = 0;

    public BindThirdPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public BindThirdView getView() {
        return (BindThirdView) baseView;
    }

    /**
     * The code-based path uses its own listener: every outcome, including a token error, dismisses
     * the dialog after notifying the view, and success reports type 1, the same type as
     * bindWeixin.
     */
    @Override
    public void bindWeichat(String code) {
        ThirdRequest request = new ThirdRequest();
        request.setCode(code);
        addQueue(HttpManager.getInstance().getApiService().bindWeichat(getToken(),request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().bindSuccess(1);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().bindError("绑定失败");
                getView().dismissDialog();
            }

            @Override
            public void onException(String desc) {
                getView().bindError(desc);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                // Of the bind methods, only this one reports token errors, through tokenError; the
                // shared bind helper ignores them.
                getView().tokenError();
                getView().dismissDialog();
            }
        });
    }

    /**
     * Builds the access-token request and delegates to bind with type 1; bindQQ and bindSina
     * follow the same steps with types 2 and 3 and no open id.
     */
    @Override
    public void bindWeixin(String accessToken, String openId) {
        ThirdLoginRequest request = new ThirdLoginRequest();
        request.setAccessToken(accessToken);
        request.setOpenId(openId);
        Call<ResponseBody> responseBodyCall = HttpManager.getInstance().getApiService().bindWeixin(getToken(),request);
        bind(responseBodyCall,1);
    }

    @Override
    public void bindQQ(String accessToken) {
        ThirdLoginRequest request = new ThirdLoginRequest();
        request.setAccessToken(accessToken);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().bindQQ(getToken(),request);
        bind(call,2);
    }

    @Override
    public void bindSina(String accessToken) {
        ThirdLoginRequest request = new ThirdLoginRequest();
        request.setAccessToken(accessToken);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().bindWeibo(getToken(),request);
        bind(call,3);
    }

    /**
     * Every bind type passed to the callbacks comes from this parameter, so each call reports the
     * type it was given. Failures are logged and reported to the view, and token errors are ignored.
     */
    private void bind(Call<ResponseBody> call, final int bindType){
        addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().bindSuccess(bindType);
            }

            // Unlike bindWeichat, none of these callbacks calls dismissDialog.
            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg+"绑定错误"+code);
                getView().bindError("绑定失败");
            }

            @Override
            public void onException(String desc) {
                getView().bindError(desc);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void getBindType() {
        addQueue(HttpManager.getInstance().getApiService().getBind(getToken()), new OnResponseListener<GetBindEntity>() {
            @Override
            public void Success(GetBindEntity getBindEntity) {
                // The whole entity is serialized to JSON with fastjson only for the log, before it
                // is handed to the view.
                Loger.e(JSON.toJSONString(getBindEntity));
                getView().getBindTypeSuccess(getBindEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures are only logged, and exceptions and token errors do nothing, so
                // getBindTypeSuccess is the view's only callback from this request.
                Loger.e(msg+code);
            }

            @Override
            public void onException(String desc) {

            }

            @Override
            public void onToken() {

            }
        });
    }
}
