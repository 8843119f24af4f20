/*
 * Keeps one process-wide RongIM connection, logged in as the signed-in user or as a guest, and
 * reconnects in whichever mode was last chosen. loginUser asks RongTokenPresenterImpl for a user
 * token and the presenter answers through the RongTokenView callbacks, where getTokenSuccess
 * connects. loginGuest uses a token stored under "guest" in EditorShare, or else requests one and
 * connects in getGuestSuccess. A successful connect posts RongLoginEvent(200) on the default
 * EventBus.
 */
package com.beltavex.archeryplus.util;

import android.text.TextUtils;

import com.beltavex.archeryplus.entity.RongToken;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.presenter.RongTokenPresenter;
import com.beltavex.archeryplus.presenter.impl.RongTokenPresenterImpl;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.RongTokenView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 方便切换游客和登录
 */
public class RongManager implements RongTokenView {
    private static RongManager instance;
    /**
     * Chooses the login path checkRongLogin retries with; set by loginUser and loginGuest.
     */
    boolean user = true;
    /**
     * Cleared when a guest login starts and set when connect reports success or error, so it marks
     * a finished attempt, not a successful one.
     */
    boolean init;
    private RongTokenPresenter tokenPresenter;

    private RongManager() {
    }

    public static RongManager getInstance() {
        if (instance == null) {
            synchronized (RongManager.class) {
                if (instance == null) {
                    instance = new RongManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查融云是否已连接,未连接时重新登录
     *
     * @return 已连接返回true
     */
    public boolean checkRongLogin() {
        // Any status value other than 0 starts a new login and returns false at once; the connect
        // result arrives later through the callbacks.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0) {
            Loger.e("融云未连接");
            if (user) {
                loginUser();
            } else {
                loginGuest();
            }
            return false;
        }
        return true;
    }

    /**
     * 登录用户
     */
    public void loginUser() {
        user = true;
        getTokenPresent().getUserToken();
    }

    /**
     * 游客登录
     */
    public void loginGuest() {
        user = false;
        init = false;
        String guest = EditorShare.getString("guest");
        if (TextUtils.isEmpty(guest)) {
            getTokenPresent().getGuest();
        } else {
            login(guest);
        }

    }

    /**
     * Created on first use with this as its view, so results come back to the callbacks below.
     */
    private RongTokenPresenter getTokenPresent() {
        if (tokenPresenter == null) {
            tokenPresenter = new RongTokenPresenterImpl(this);
        }
        return tokenPresenter;
    }

    private void login(String token) {
        RongIM.connect(token, 0, new RongIMClient.ConnectCallback() {
            //连接成功回调
            @Override
            public void onSuccess(String userId) {
                init = true;
                Loger.e("onSuccess 游客登录融云" + userId);
                EventBus.getDefault().post(new RongLoginEvent(200));
            }

            //错误回调
            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                init = true;
                Loger.e("onError " + e.getValue());
            }

            //数据库打开
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Loger.e("onDatabaseOpened " + databaseOpenStatus.getValue());
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getTokenSuccess(RongToken rongToken) {
        // Uses the same callbacks as login, so a user connect also posts RongLoginEvent(200) on
        // success.
        RongIM.connect(rongToken.getToken(), 0, new RongIMClient.ConnectCallback() {
            //连接成功回调
            @Override
            public void onSuccess(String userId) {
                init = true;
                Loger.e("onSuccess 游客登录融云" + userId);
                EventBus.getDefault().post(new RongLoginEvent(200));
            }

            //错误回调
            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                init = true;
                Loger.e("onError " + e.getValue());
            }

            //数据库打开
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Loger.e("onDatabaseOpened " + databaseOpenStatus.getValue());
            }
        });
    }

    @Override
    public void getTokenError(int code) {

    }

    @Override
    public void getGuestSuccess(RongToken rongToken) {
        login(rongToken.getToken());
    }
}
