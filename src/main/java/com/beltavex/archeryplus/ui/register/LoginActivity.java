/*
 * Login screen that signs a user in by phone and password, by phone and SMS code, or through
 * WeChat, QQ or Weibo via ShareSDK. Clicks go through onClick to three presenters, which report
 * back through the CodeView, LoginLoadView and ThirdLoginLoadView callbacks further down. Rx
 * streams and TextWatchers enable the buttons from field contents, and TimerManager runs the
 * SMS-code countdown. For third-party login, loginType is set before authorization and read in the
 * platform listener, and token, openid, userName and url carry data from that listener to
 * thirdLoginSuccess. The isback and classname intent extras decide where a successful login leads.
 */
package com.beltavex.archeryplus.ui.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.presenter.CodePresenter;
import com.beltavex.archeryplus.presenter.LoginPresenter;
import com.beltavex.archeryplus.presenter.ThirdLoginPresenter;
import com.beltavex.archeryplus.presenter.impl.CodePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LoginPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThirdLoginPresenterImpl;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CodeView;
import com.beltavex.archeryplus.view.LoginLoadView;
import com.beltavex.archeryplus.view.ThirdLoginLoadView;
import com.beltavex.archeryplus.widget.CountDown;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the three view interfaces so that each presenter created in afterCreate can call back
 * into this activity.
 */
public class LoginActivity extends BaseActivity implements CodeView, LoginLoadView, ThirdLoginLoadView {
    @BindView(R.id.clear_phone)
    LinearLayout clearPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.clear_password)
    LinearLayout clearPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.clear_code)
    LinearLayout clearCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.eyes)
    ImageView eyes;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.type_verticalcode)
    TextView type_verticalcode;
    @BindView(R.id.type_account)
    TextView type_account;

    @BindView(R.id.login_psd)
    TextView loginPsd;
    @BindView(R.id.login_code)
    TextView loginCode;
    private LoginPresenter loginPresenter;

    /**
     * Nonzero only when started through launcher(Context, int) with a nonzero type; afterCreate
     * then treats the start as a forced logout.
     */
    private int type;
    @BindView(R.id.viewswitch)
    ViewSwitcher viewswitch;
    /**
     * True when started through launcherBackAndNext. On success it posts ReLoginEvent instead of
     * opening MainActivity, and the close button skips opening MainActivity.
     */
    private boolean isback;

    /**
     * Class name handed to launcherbyClsName after a successful login when isback is set; a null
     * or empty value means the screen just closes.
     */
    private String toClassName;

    /**
     * Clears the existing task, so the login screen becomes the only activity in it; used with a
     * nonzero type to force a fresh login.
     */
    public static void launcher(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    /**
     * Keeps the caller on the back stack, so a successful login can return to it or continue to
     * toClassName.
     */
    public static void launcherBackAndNext(Context context, String toClassName) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isback", true);
        intent.putExtra("classname", toClassName);
        context.startActivity(intent);
    }

    private TimerManager timerManager;
    /**
     * Filled in listener.onComplete. openid is only assigned for WeChat, so on QQ or Weibo it
     * keeps its previous value, which is null before any WeChat attempt.
     */
    private String token, openid;
    IWXAPI api;
    /**
     * Platform code: 1 is WeChat, 2 is QQ, 3 is Weibo. It is set in onClick before login() because
     * the listener reads it later, asynchronously.
     */
    int loginType;
    /**
     * userName and url start from the platform's stored profile and are overwritten with QQ or
     * Weibo fields in onComplete. thirdLoginSuccess copies them into the returned bean.
     */
    private String userName;
    private String url;

    @Override
    protected int getLayoutId() {
        // The translucent status and navigation bar flags need API 19, and they are added here,
        // before the layout id is returned and the content view is set.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        return R.layout.activity_login;
    }

    private CodePresenter codePresenter;
    private CountDown countDown;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        codePresenter = new CodePresenterImpl(this);

        loginPresenter = new LoginPresenterImpl(this);
        thirdLoginPresenter = new ThirdLoginPresenterImpl(this);
        register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        initEditListener();
        api = WXAPIFactory.createWXAPI(LoginActivity.this, Url.APP_ID);
        thirdLoginPresenter = new ThirdLoginPresenterImpl(this);
        // Extras missing from the intent default to type 0, isback false and a null class name,
        // which gives a normal login that ends in MainActivity.
        type = getIntent().getIntExtra("type", 0);
        isback = getIntent().getBooleanExtra("isback", false);
        toClassName = getIntent().getStringExtra("classname");
        // Forced-offline path: logs out of the RongIM client, shows an informational dialog whose
        // confirm does nothing, and deletes the cached login bean from the local database.
        if (type != 0) {
            RongIMClient.getInstance().logout();
            SingleButtonDialog dialog = new SingleButtonDialog(this);
            dialog.setContent("您的账号在其他设备登陆,被迫下线,如非本人操作，请修改密码!");
            dialog.setTitle("提醒");
            dialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
            dialog.show();
            DbManager.getInstance().delete(DemoCache.getLoginBean());
        }
    }

    private void initEditListener() {
        // skip(1) drops the value RxTextView emits at subscription. combineLatest then emits only
        // after both fields have been edited at least once, so until then each login button keeps
        // its layout-defined enabled state.
        Observable<CharSequence> phone = RxTextView.textChanges(etPhone).skip(1);
        Observable<CharSequence> psd = RxTextView.textChanges(etPassword).skip(1);
        Observable<CharSequence> code = RxTextView.textChanges(etCode).skip(1);
        Observable.combineLatest(phone, psd, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence phone, CharSequence psd) throws Exception {
                // A phone is valid at 11 or more characters starting with "1", and a password at 6
                // or more. Example: "13800000000" with "abcdef" enables the password login button,
                // while "abcde" does not.
                boolean isPhoneValid = phone.length() > 10 && phone.toString().startsWith("1");
                boolean isPsdValid = psd.length() > 5;
                return (isPhoneValid && isPsdValid);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Loger.e("accept" + aBoolean);
                loginPsd.setEnabled(aBoolean);
            }
        });
        // Uses its own textChanges stream on the phone field, with the same phone rule, and
        // requires a code of exactly 4 characters, so "1234" enables the code login button and
        // "12345" disables it.
        Observable.combineLatest(RxTextView.textChanges(etPhone).skip(1), code, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence phone, CharSequence code) throws Exception {
                boolean isPhoneValid = phone.length() > 10 && phone.toString().startsWith("1");
                boolean isCodeValid = code.length() == 4;
                Loger.e("isPhoneValid" + isPhoneValid);
                return (isPhoneValid && isCodeValid);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                loginCode.setEnabled(aBoolean);
                Loger.e("accept2" + aBoolean);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The get-code button is enabled only while no countdown is running and the phone
                // is exactly 11 characters starting with "1". This is stricter than the login
                // rule, which accepts longer input.
                if (timerManager != null && !timerManager.isRunnning()
                        && editable.length() == 11 && editable.toString().startsWith("1")) {
                    getCode.setEnabled(true);
                } else {
                    getCode.setEnabled(false);
                }
                Loger.e(editable.toString());
                if (editable.length() > 0) {
                    clearPhone.setVisibility(View.VISIBLE);
                } else {
                    clearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    clearPassword.setVisibility(View.VISIBLE);
                } else {
                    clearPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    clearCode.setVisibility(View.VISIBLE);
                } else {
                    clearCode.setVisibility(View.INVISIBLE);
                }

            }
        });
        // 60-second countdown started by getCodeSuccess. Each tick keeps the button disabled and
        // shows the remaining seconds. onFinish restores the label and re-enables the button only
        // if the phone field then holds a valid 11-digit number.
        timerManager = new TimerManager(60000);
        timerManager.setOnCountDownListener(new TimerManager.OnCountDownListener() {
            @Override
            public void onTick(long secondsUntilFinished) {
                if (getCode != null) {
                    getCode.setEnabled(false);
                    getCode.setText(secondsUntilFinished + "s");
                }
            }

            @Override
            public void onFinish() {
                if (getCode != null) {
                    String phone_number = etPhone.getText().toString();
                    getCode.setText("验证码");
                    if (TextUtils.isEmpty(phone_number) || phone_number.length() != 11 || !phone_number.startsWith("1")) {
                        getCode.setEnabled(false);
                    } else {
                        getCode.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from reaching the views after destruction; the
        // presenters' pending requests are cancelled as well.
        if (timerManager != null)
            timerManager.cancel();
        codePresenter.cancleAll();
        loginPresenter.cancleAll();
    }

    /**
     * True while the password is shown in plain text; flipped by the eye button.
     */
    boolean eyecheck = false;

    @OnClick({R.id.close,
            R.id.wechat,
            R.id.qq,
            R.id.type_verticalcode,
            R.id.get_code,
            R.id.login_code,
            R.id.eyes_layout,
            R.id.clear_code,
            R.id.clear_phone,
            R.id.clear_password,
            R.id.type_account,
            R.id.login_psd,
            R.id.forget,
            R.id.weibo,
            R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_phone:
                etPhone.setText("");
                break;
            case R.id.clear_password:
                etPassword.setText("");
                break;
            case R.id.clear_code:
                etCode.setText("");
                break;
            case R.id.forget:
                RegisterPhoneActivity.go(this, 4);
                break;
            case R.id.type_account:
                // ViewSwitcher child 1 holds the account and password form and child 0 the
                // verification-code form. The selected tab text turns dark and the other grey.
                viewswitch.setDisplayedChild(1);
                type_account.setTextColor(Color.parseColor("#333333"));
                type_verticalcode.setTextColor(Color.parseColor("#A2A7AE"));
                break;
            case R.id.type_verticalcode:
                viewswitch.setDisplayedChild(0);
                type_verticalcode.setTextColor(Color.parseColor("#333333"));
                type_account.setTextColor(Color.parseColor("#A2A7AE"));
                break;
            case R.id.get_code:
                // On success the presenter calls getCodeSuccess, which starts the countdown. Until
                // the first tick, the button stays enabled.
                codePresenter.getCode(etPhone.getText().toString());
                break;
            case R.id.login_psd:

                // Both login calls send the persistent device id from getDeviceId_2 together with
                // the raw field contents.
                loginPresenter.login(etPhone.getText().toString(), etPassword.getText().toString(), getDeviceId_2());
                break;
            case R.id.login_code:
                loginPresenter.loginCode(etPhone.getText().toString(), etCode.getText().toString(), getDeviceId_2());
                break;
            case R.id.close:
                // Opens MainActivity only when this screen was not opened for a return, then
                // removes this activity from the stack in either case.
                if (!isback)
                    launcher(MainActivity.class);
                removeStack(this);
                break;
            case R.id.weibo:
                loginType = 3;
                login(SinaWeibo.NAME);
                break;
            case R.id.wechat:
                loginType = 1;
                login(Wechat.NAME);
                break;
            case R.id.qq:
                loginType = 2;
                login(QQ.NAME);
                break;
            case R.id.register:
                RegisterPhoneActivity.go(this, 3);
                break;
            case R.id.eyes_layout:
                Loger.e("eyes click");
                // The assignment toggles eyecheck and branches on its new value: true shows the
                // password with the open-eye icon, false masks it again.
                if (eyecheck = !eyecheck) {
                    Loger.e("eyes click true ");
                    eyes.setImageResource(R.mipmap.new_eyesopen);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Loger.e("eyes click false");
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyes.setImageResource(R.mipmap.new_eyesclose);
                }
                break;


        }
    }


    /**
     * Returns a UUID stored under "device_id", creating and saving a random one when the stored
     * value is missing or empty, so later calls on this install reuse the same id.
     */
    public String getDeviceId_2() {
        String value = EditorShare.getString("device_id");
        if (TextUtils.isEmpty(value)) {
            UUID uuid = UUID.randomUUID();
            EditorShare.putString("device_id", uuid.toString());
            return uuid.toString();
        } else {
            return value;
        }
    }

    public void login(String name) {
        // An unknown platform name gives null here; the method then shows a toast and stops
        // without starting authorization.
        Platform plat = ShareSDK.getPlatform(name);
        if (null == plat) {
            ToasUtil.showToast(this, "平台：" + name);
            return;
        }
        // An existing authorization is removed before showUser, so every attempt goes through a
        // fresh authorization and delivers a new result to the listener.
        if (plat.isAuthValid()) {
            PlatformDb platformDb = plat.getDb();
            platformDb.getToken();
            platformDb.getUserId();

            Loger.e(platformDb.getUserId());
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(listener);
        plat.SSOSetting(false);
        // The result of this request arrives asynchronously in the listener's onComplete, onError
        // or onCancel.
        plat.showUser(null);
    }

    private ThirdLoginPresenter thirdLoginPresenter;
    /**
     * Converts the platform's user map to JSON, takes the token, name and avatar from the
     * platform's stored data, and then uses loginType to read platform-specific fields. It calls
     * the matching presenter method: WeChat sends token and openid, while QQ and Weibo send only
     * the token.
     */
    PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> userInfo) {
            JSONObject res = new JSONObject(userInfo);
            PlatformDb platformDb = platform.getDb();
            token = platformDb.getToken();
            userName = platformDb.getUserName();
            url = platformDb.getUserIcon();
            Loger.e(userName + loginType + "  头像" + url);
            switch (loginType) {
                case 1:
                    openid = res.getString("openid");
                    res.getString("unionid");
                    thirdLoginPresenter.loginWeiXin(token, openid);
                    break;

                case 2:
                    // QQ and Weibo replace the stored name and avatar with fields from the
                    // returned user map; WeChat keeps the values from PlatformDb.
                    userName = res.getString("nickname");
                    url = res.getString("figureurl_qq_2");
                    thirdLoginPresenter.loginQQ(token);
                    break;
                case 3:
                    userName = res.getString("name");
                    url = res.getString("avatar_hd");
                    thirdLoginPresenter.loginWeibo(token);
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Shows the action code, platform name and exception text in a centered toast;
            // cancellation is only logged.
            ToasUtil.showCenterToast(action + " " + platform.getName() + " onError " + throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Loger.e(action + "platfor" + platform.getName());
        }
    };

    @Override
    public void getCodeSuccess() {
        // Starts the countdown only after the server confirms the code was sent, so a failed
        // request leaves the button enabled.
        timerManager.start();
    }

    @Override
    public void showTips(String tip) {
        // Presenter messages appear in a snackbar anchored to the password field.
        showSnackBar(etPassword, tip);
    }

    @Override
    public void getCodeError(int code) {
        showSnackBar(etCode, "系统异常，获取验证码失败");
    }

    /**
     * Saves the session: the token in DemoCache, and the phone, an empty password, the user id and
     * the token in EditorShare. DbManager.init must run with the user id before
     * getInstance().updateLoginBean stores the bean. Navigation then follows isback, and the
     * activity removes itself.
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {
        DemoCache.token = loginBean.getAccessToken();
        Loger.e("登录成功");
        EditorShare.putString("phone", etPhone.getText().toString());
        EditorShare.putString("password", "");
        EditorShare.putString("userId", loginBean.getUserId());
        EditorShare.putString("token", loginBean.getAccessToken());

        // Initialises the database for this user id before the bean is written, so the record goes
        // to that user's store.
        DbManager.init(loginBean.getUserId());
        DbManager.getInstance().updateLoginBean(loginBean);
        DemoCache.setIsLogin(true);
        DemoCache.setLoginBean(loginBean);

        if (isback) {
            EventBus.getDefault().post(new ReLoginEvent());
            if (!TextUtils.isEmpty(toClassName))
                launcherbyClsName(toClassName);
            Loger.e("登录1");
        } else {
            launcher(MainActivity.class);
            Loger.e("登录2");
        }

        removeStack(this);
    }

    @Override
    public void loginError(int error) {
        showSnackBar(etCode, "系统异常，登录失败");
    }

    @Override
    public void thirdLoginSuccess(LoginBean bean) {
        Loger.e(bean.getUserId());
        bean.setHeadimgurl(url);
        bean.setNickname(userName);
        EditorShare.putString("userId", bean.getUserId());
        if (bean.isregister()) {
            DemoCache.token = bean.getAccessToken();
            DemoCache.setLoginBean(bean);
            EditorShare.putString("userId", bean.getUserId());
            EditorShare.putString("token", bean.getAccessToken());

            DbManager.init(bean.getUserId());
            DbManager.getInstance().updateLoginBean(bean);
            if (isback) {
                EventBus.getDefault().post(new ReLoginEvent());
                if (!TextUtils.isEmpty(toClassName)) launcherbyClsName(toClassName);

            } else {
                launcher(MainActivity.class);
            }
            removeStack(this);
        } else {
            // Not yet registered: continue to phone binding with the third-party credentials
            bean.setWechatToken(token);
            DemoCache.setLoginBean(bean);
            // Passes the platform code, token and openid, so the binding screen can complete the
            // third-party registration; this activity stays on the stack in this case.
            RegisterPhoneActivity.loginThird(this, loginType, token, openid);

        }
    }

    /**
     * Both dialog hooks are empty, so the presenters' loading requests show nothing on this
     * screen.
     */
    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    /**
     * Unlike loginError(int), which shows a fixed failure text near the code field, this overload
     * shows the given message through showTips near the password field.
     */
    @Override
    public void loginError(String msg) {
        showTips(msg);
    }

}
