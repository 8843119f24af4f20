/*
 * Fills the three binding rows from getBindType on opening. A row tap signs in through ShareSDK,
 * and the listener sends the resulting token to the matching bind call. A successful bind marks
 * that row through bindType. The presenter's type codes 1, 2 and 3 select the row in both the
 * opening check and after a new bind.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.GetBindEntity;
import com.beltavex.archeryplus.presenter.BindThirdPresenter;
import com.beltavex.archeryplus.presenter.impl.BindThirdPresenterImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BindThirdView;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 账号绑定: WeChat, QQ and Weibo. A row signs in with that account through the sign-in SDK, as
 * the login screen does; its token is sent to the server by BindThirdPresenter (1 WeChat, 2 QQ,
 * 3 Weibo) and the row then shows 已绑定. The accounts already bound show so on opening.
 */
public class BindThirdActivity extends BaseActivity implements BindThirdView, View.OnClickListener {

    /**
     * Status labels for each platform row; only bindType changes their text.
     */
    private TextView weixinState;
    private TextView qqState;
    private TextView weiboState;
    private BindThirdPresenter bindThirdPresenter;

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
        bindThirdPresenter = new BindThirdPresenterImpl(this);
        // Asks the server which accounts are already bound, so the rows show this before any tap.
        bindThirdPresenter.getBindType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.weixin_layout:
                signIn(Wechat.NAME);
                break;
            case R.id.qq_layout:
                signIn(QQ.NAME);
                break;
            case R.id.weibo_layout:
                signIn(SinaWeibo.NAME);
                break;
        }
    }

    /**
     * Clears any stored valid authorization first, so the sign-in asks for an account again
     * instead of reusing the previous one; showUser then runs the sign-in, and the result arrives
     * in the listener.
     */
    private void signIn(String name) {
        Platform plat = ShareSDK.getPlatform(name);
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(listener);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * One listener is shared by all three platforms, so onComplete tells them apart by platform
     * name.
     */
    private final PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> userInfo) {
            // The token is read from the platform's stored data, which the completed sign-in has
            // just filled in.
            String token = platform.getDb().getToken();
            if (Wechat.NAME.equals(platform.getName())) {
                // The WeChat bind also sends the openid from the user info; String.valueOf turns a
                // missing openid into the text "null".
                bindThirdPresenter.bindWeixin(token, String.valueOf(userInfo.get("openid")));
            } else if (QQ.NAME.equals(platform.getName())) {
                bindThirdPresenter.bindQQ(token);
            } else {
                // Any platform other than WeChat or QQ falls here, and signIn only ever starts
                // Weibo besides those two.
                bindThirdPresenter.bindSina(token);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            showToast("授权失败");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            // A cancelled sign-in is only logged and sends nothing to the server.
            Loger.e(action + "platform" + platform.getName());
        }
    };

    @Override
    public void bindSuccess(int type) {
        // Reuses bindType, so the row is marked in the same way as the opening check.
        bindType(type);
        showToast("绑定成功");
    }

    @Override
    public void bindType(int type) {
        // Codes other than 1, 2 or 3 change no row.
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
        // Each flag is checked separately; for example, with WeChat and Weibo bound, rows 1 and 3
        // are marked and the QQ row keeps its layout text.
        if (entity.isWeixin()) {
            bindType(1);
        }
        if (entity.isQq()) {
            bindType(2);
        }
        if (entity.isWeibo()) {
            bindType(3);
        }
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
