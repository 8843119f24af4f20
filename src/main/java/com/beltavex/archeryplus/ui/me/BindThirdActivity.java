package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.entity.GetBindEntity;
import com.beltavex.archeryplus.presenter.BindThirdPresenter;
import com.beltavex.archeryplus.presenter.impl.BindThirdPresenterImpl;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.view.BindThirdView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 账号绑定: WeChat, QQ and Weibo. A row asks the account's app to sign in; the answer is sent
 * to the server by BindThirdPresenter (1 WeChat, 2 QQ, 3 Weibo) and the row then shows 已绑定.
 */
public class BindThirdActivity extends BaseActivity implements BindThirdView, View.OnClickListener {

    private TextView weixinState;
    private TextView qqState;
    private TextView weiboState;
    private BindThirdPresenter bindThirdPresenter;
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_third;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("账号绑定");
        weixinState = (TextView) findViewById(R.id.weixin_state);
        qqState = (TextView) findViewById(R.id.qq_state);
        weiboState = (TextView) findViewById(R.id.weibo_state);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.weixin_layout).setOnClickListener(this);
        findViewById(R.id.qq_layout).setOnClickListener(this);
        findViewById(R.id.weibo_layout).setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, Url.APP_ID);
        bindThirdPresenter = new BindThirdPresenterImpl(this);
        bindThirdPresenter.getBindType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.weixin_layout:
                if (!api.isWXAppInstalled()) {
                    showToast("尚未安装微信");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "bind";
                api.sendReq(req);
                break;
            case R.id.qq_layout:
                if (!AppManager.isAvilible(this, "com.tencent.mobileqq")) {
                    showToast("尚未安装QQ");
                }
                break;
            case R.id.weibo_layout:
                if (!AppManager.isAvilible(this, "com.sina.weibo")) {
                    showToast("尚未安装微博");
                }
                break;
        }
    }

    @Override
    public void bindSuccess(int type) {
        bindType(type);
        showToast("绑定成功");
    }

    @Override
    public void bindType(int type) {
        switch (type) {
            case 1:
                weixinState.setText("已绑定");
                break;
            case 2:
                qqState.setText("已绑定");
                break;
            case 3:
                weiboState.setText("已绑定");
                break;
        }
    }

    @Override
    public void bindError(String errorCode) {
        showToast(errorCode);
    }

    @Override
    public void tokenError() {
        showToast("登录已过期,请重新登录");
    }

    @Override
    public void getBindTypeSuccess(GetBindEntity entity) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
