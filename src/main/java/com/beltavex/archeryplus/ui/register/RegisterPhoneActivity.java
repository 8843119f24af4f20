/*
 * Runs the phone-number screen for four flows chosen by the "type" extra: registering, registering
 * after a third-party login, changing the password of the signed-in user, and resetting a
 * forgotten password. handIntent reads the extras, creates the presenters and sets the labels for
 * the flow. One TextLooker per input field copies the text into the shared phoneNumber, code and
 * password fields and keeps the isPhone and isCode flags current. The complete button checks those
 * values in a fixed order, then sends a reset request or goes through handRegister. The presenters
 * answer through the view callbacks lower down, which start the code countdown, store the new
 * login and move on to the next screen.
 */
package com.beltavex.archeryplus.ui.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.InviteCodeDialog;
import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.http.encryption.DigestUtils;
import com.beltavex.archeryplus.http.request.RegisterRequest;
import com.beltavex.archeryplus.http.request.UpdateRequest;
import com.beltavex.archeryplus.presenter.CodePresenter;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.RegisterPresenter;
import com.beltavex.archeryplus.presenter.ResetPasswordPresenter;
import com.beltavex.archeryplus.presenter.UpdateInfoPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.CodePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RegisterPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ResetPasswordPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UpdateInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.MClickText;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CodeView;
import com.beltavex.archeryplus.view.RegisterView;
import com.beltavex.archeryplus.view.ResetPasswordView;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.CountDown;

import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 输入手机号 注册界面
 */
public class RegisterPhoneActivity extends BaseActivity implements UploadView, UpdateInfoLoadView,
        CodeView, RegisterView, ResetPasswordView
{

    /**
     * Values for the "type" extra. FORGET and RESET both lead to resetPasswordPresenter;
     * THIRD_REGISTER and REGISTER lead to handRegister.
     */
    public final static int FORGET = 1;
    public final static int THIRD_REGISTER = 2;
    public final static int REGISTER = 3;
    public final static int RESET = 4;

    /**
     * View fields that ButterKnife fills from the layout ids named in each annotation.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.clear_phone)
    LinearLayout clearPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.clear_code)
    LinearLayout clearCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.check_seepassword)
    ImageView seePassword;
    @BindView(R.id.see_layout)
    LinearLayout seeLayout;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.clear_psd)
    LinearLayout clearPsd;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.ck_agree)
    CheckBox agree;
    @BindView(R.id.default_phone)
    TextView defaultPhone;

    /**
     * Read from the intent with default 0, which matches none of the constants above. With 0 no
     * title is shown, and handRegister takes neither of its branches.
     */
    private int type;
    /**
     * In the third-party flow, 1, 2 and 3 pick the Weixin, QQ and Weibo token fields in
     * handRegister.
     */
    private int loginType;
    private String phoneNumber;
    private String password;
    private String code;
    private ResetPasswordPresenter resetPasswordPresenter;
    private UpdateInfoPresenter updateInfoPresenter;
    private UploadPresenter uploadPresenter;
    private RegisterPresenter registerPresenter;
    private CodePresenter codePresenter;
    /**
     * Recomputed by TextLooker on every edit and read only by the complete-button checks.
     */
    private boolean isPhone;
    private boolean isCode;
    private boolean isPassword;
    private OssPresenter ossPresenter;
    /**
     * Starts null and is set only by the showInviteDialog listener; both registration paths pass
     * it on as it stands.
     */
    private String inviteCode;

    /**
     * Without a loginType extra, handIntent reads loginType as 0.
     */
    public static void go(Context context, int type) {

        Intent intent = new Intent(context, RegisterPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void go(Context context, int type, int loginType) {
        Intent intent = new Intent(context, RegisterPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("loginType", loginType);
        context.startActivity(intent);
    }

    /**
     * The token and openId put here are not kept in fields; handRegister reads them back from
     * getIntent() when it builds the third-party request.
     */
    public static void loginThird(Context context, int loginType, String token, String openId) {
        Intent intent = new Intent(context, RegisterPhoneActivity.class);
        intent.putExtra("type", THIRD_REGISTER);
        intent.putExtra("loginType", loginType);
        intent.putExtra("token", token);
        intent.putExtra("openId", openId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId()
    {
        // FLAG_SECURE keeps the window's content, which includes the password field, out of
        // screenshots and non-secure displays. The window flags are set before the layout id is
        // returned.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The translucent status and navigation bar flags are added only on API 19 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        return R.layout.activity_register_phone;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // All setup is in handIntent so that onNewIntent can run it again for a new intent.
        handIntent(getIntent());
    }

    /**
     * Creates every presenter with this activity as its view, so each presenter calls back into
     * the methods below. Then it sets the title, button text and visible fields for the current
     * type.
     */
    private void handIntent(Intent intent) {
        ossPresenter = new OssPresenterImpl(this);
        type = intent.getIntExtra("type", 0);
        loginType = intent.getIntExtra("loginType", 0);
        Loger.e("logintype" + loginType);
        etPhone.addTextChangedListener(new TextLooker(etPhone));
        etCode.addTextChangedListener(new TextLooker(etCode));
        etPassword.addTextChangedListener(new TextLooker(etPassword));
        uploadPresenter = new UploadPresenterImpl(this);
        codePresenter = new CodePresenterImpl(this);
        registerPresenter = new RegisterPresenterImpl(this);
        resetPasswordPresenter = new ResetPasswordPresenterImpl(this);
        updateInfoPresenter = new UpdateInfoPresenterImpl(this);
        if (type == FORGET) {
            complete.setText("修改密码");
            title.setText("修改密码");
            title.setVisibility(View.VISIBLE);
            // For FORGET the phone comes from the cached user homepage, so a cached homepage is
            // required here. Calling setText on etPhone fires its TextLooker even though the field
            // is then hidden, and that fills phoneNumber and isPhone without typing.
            defaultPhone.setText(DemoCache.getUserHomepage().getUserInfo().getPhoneNumber());
            defaultPhone.setVisibility(View.VISIBLE);
            etPhone.setText(DemoCache.getUserHomepage().getUserInfo().getPhoneNumber());
            etPhone.setVisibility(View.GONE);
            agree.setVisibility(View.GONE);
            // This second setText replaces the earlier one, so the button reads "确定".
            complete.setText("确定");
        }
        if (type==RESET){
            title.setVisibility(View.VISIBLE);
            title.setText("忘记密码");
            complete.setText("确定");
            agree.setVisibility(View.GONE);
        }
        if (type==THIRD_REGISTER||type==REGISTER){
            title.setVisibility(View.VISIBLE);
            title.setText("手机号注册");
        }
        // The agreement text comes from R.string.registerack, and the same string is the toast
        // shown when the box is unchecked. Characters 4 to 8 and 9 to the end are coloured and
        // made clickable; MClickText gets 0 for the first range and 2 for the second.
        SpannableString mSpannableString = new SpannableString(getResources().getString(R.string.registerack));
        //setSpan(what,start,end,flags)
        //setSpan的参数：what--表示主语；start--表示起始位置；end--表示终点位置；flags--表示样式符号的粘性
        mSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_light)), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_light)), 9, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableString.setSpan(new MClickText(this,0), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new MClickText(this,2), 9, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agree.setText(mSpannableString);
        // Clickable spans in a TextView only receive taps with LinkMovementMethod. The transparent
        // highlight stops a coloured background from appearing when a link is pressed.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Stays null until getCodeSuccess creates it, which is why onDestroy checks for null.
     */
    private CountDown countDown;

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels the timer so it stops updating getCode after the activity is destroyed.
        if (countDown!=null){
            countDown.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Runs the full setup again for the new intent before calling the base method.
        handIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * A single watcher class serves all three inputs; afterTextChanged switches on the watched
     * view's id to update the state that belongs to that field.
     */
    private class TextLooker implements TextWatcher {
        private EditText editText;

        public TextLooker(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable editable)
        {

            switch (editText.getId()) {
                case R.id.et_phone:
                    phoneNumber = editable.toString();
                    // A number counts as valid only when it is exactly 11 characters long and
                    // starts with "1". For example, "12345678901" enables getCode, while
                    // "22345678901" or any 10-character input disables it and sets isPhone to
                    // false.
                    if (phoneNumber.length() == 11) {
                        Pattern p = Pattern.compile("^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147))\\d{8}$");
                        p.matcher(phoneNumber);
                        isPhone = phoneNumber.startsWith("1");
                        if (isPhone) {
                            getCode.setEnabled(true);
                        } else {
                            getCode.setEnabled(false);
                        }
                    } else {
                        isPhone = false;
                        getCode.setEnabled(false);
                    }
                    // The clear button stays in the layout but is hidden while the field is empty.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        clearPhone.setVisibility(View.INVISIBLE);
                    } else {
                        clearPhone.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.et_code:
                    // The code is trimmed before checking, so " 1234 " becomes "1234" and sets
                    // isCode to true, while "123" sets it to false.
                    code = etCode.getText().toString().trim();
                    isCode = !TextUtils.isEmpty(code) && code.length() == 4;
                    if (TextUtils.isEmpty(code) || code.length() == 0) {
                        clearCode.setVisibility(View.INVISIBLE);
                    } else {
                        clearCode.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.et_password:
                    // No validity flag is kept for the password; its length is checked only when
                    // complete is pressed.
                    password = etPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(password) || password.length() == 0) {
                        clearPsd.setVisibility(View.INVISIBLE);
                    } else {
                        clearPsd.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.back, R.id.get_code, R.id.see_layout, R.id.complete, R.id.clear_code, R.id.clear_phone, R.id.clear_psd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.get_code:
                // The second argument is true for FORGET and RESET and false for the registration
                // types. getCodeError's 403 and 404 messages match these two cases.
                codePresenter.getCode(phoneNumber, (type == FORGET||type==RESET)?true:false);
                break;
            case R.id.clear_psd:
                // Clearing with setText fires the field's TextLooker, so the stored value, its
                // flag and the clear button's visibility are reset as well.
                etPassword.setText("");
                break;
            case R.id.clear_code:
                etCode.setText("");
                break;
            case R.id.clear_phone:
                etPhone.setText("");
                break;
            case R.id.see_layout:

                // Each tap flips check. When true, the password shows as plain text with the
                // open-eye icon; when false, it is masked again.
                check = !check;
                if (check) {
                    seePassword.setImageResource(R.mipmap.eyes);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    seePassword.setImageResource(R.mipmap.eyes_close);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }

                break;
            case R.id.complete:
                // Checks run in this order: phone empty, phone invalid, code empty, code not four
                // characters, password empty, password shorter than 6. The first failure shows its
                // message and returns, so a 5-character password such as "abc12" stops here with
                // nothing sent.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showSnackBar(etPassword, "请输入手机号码");
                    return;
                }
                if (!isPhone) {
                    showSnackBar(etPassword, "请输入正确手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showSnackBar(etPassword, "请输入验证码");
                    return;
                }
                if (!isCode) {
                    showSnackBar(etPassword, "请输入四位验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showSnackBar(etPassword, "请输入密码");
                    return;
                }
                if (password.length()<6){
                    showSnackBar(etPassword, "请输入6-16位密码");
                    return;
                }
                // Both password flows skip the agreement checkbox and the device id.
                if (type==FORGET||type==RESET){
                    resetPasswordPresenter.resetPassword(phoneNumber,password,code);
                }else {
                    // Registration needs the agreement box ticked; otherwise the agreement text is
                    // shown as a toast and nothing is sent.
                    if (!agree.isChecked()){
                        ToasUtil.showToast(this,getResources().getString(R.string.registerack));
                        return;
                    }
                    // The first registration on a device creates a random UUID and saves it under
                    // "device_id". Later registrations reuse the saved value, so the id stays the
                    // same across attempts.
                    String deviceId = EditorShare.getString("device_id");

                    if (TextUtils.isEmpty(deviceId)) {
                        UUID uuid = UUID.randomUUID();
                        EditorShare.putString("device_id", uuid.toString());
                        handRegister(uuid.toString());
                    }else {
                        handRegister(deviceId);
                    }
                }
                break;


        }


    }

    boolean check = false;

    /**
     * For REGISTER the plain fields go straight to the presenter. For THIRD_REGISTER a
     * RegisterRequest is built here with the third-party credentials. Any other type sends
     * nothing.
     */
    private void handRegister(String deviceId) {
        if (type==REGISTER){//注册
            registerPresenter.register(phoneNumber, password, code, deviceId,inviteCode);
        }else if (type==THIRD_REGISTER){
            RegisterRequest request=new RegisterRequest();
            request.setPhoneNumber(phoneNumber);
            // This branch puts the lowercase hex MD5 of the password into the request, not the raw
            // text.
            request.setPassword(DigestUtils.md5Hex(password));
            request.setCode(code);
            request.setDeviceId(deviceId);
            request.setInviteCode(inviteCode);
            // loginType 1 sets both the openId and the token. Types 2 and 3 set only a token. Any
            // other value leaves every third-party field unset.
            switch (loginType){
                case 1:
                    request.setWeixinOpenId(getIntent().getStringExtra("openId"));
                    request.setWeixinAccessToken(getIntent().getStringExtra("token"));
                    break;
                case 2:
                    request.setQqAccessToken(getIntent().getStringExtra("token"));
                    break;
                case 3:
                    request.setWeiboAccessToken(getIntent().getStringExtra("token"));
                    break;
            }
            Loger.e("第三方注册参数 loginType=" + loginType);
            registerPresenter.thirdRegister(request);
        }
    }

    /**
     * Opens the dialog with the current invite code; the listener saves whatever the user enters
     * so the next handRegister call sends it.
     */
    private void showInviteDialog() {
        InviteCodeDialog dialog = new InviteCodeDialog(this, inviteCode);
        dialog.setOnInviteCodeListener(new InviteCodeDialog.OnInviteCodeListener() {
            @Override
            public void onInviteCode(String invite) {
                inviteCode = invite;
            }
        });
        dialog.show();
    }

    @Override
    public void getCodeSuccess()
    {
        // Starts a 60000 ms (60 s) countdown tied to the getCode button once the server accepts
        // the code request.
        countDown = new CountDown(60000, getCode);
        countDown.start();
    }

    @Override
    public void getCodeError(int code)
    {
        // 403 means the number is already registered and 404 means it is not registered; every
        // other code gets the generic failure message.
        if (code == 403) {
            showSnackBar(etCode, "手机号码已注册,请不要重复注册");
        } else if (code == 404) {
            showSnackBar(etCode, "手机号码未注册,无法获取验证码");
        } else {
            showSnackBar(etCode, "获取验证码失败");
        }
    }

    @Override
    public void updateSuccess(int flag)
    {
         // updateSuccess and updateError do the same thing: close every activity and open
         // MainActivity. So the result of the profile update does not change where the user ends
         // up.
         AppManager.getInstance().finishAllActivity();
         launcher(MainActivity.class);
    }

    @Override
    public void updateError(int flag)
    {
        AppManager.getInstance().finishAllActivity();
        launcher(MainActivity.class);
    }

    @Override
    public void showTips(String message)
    {
        showSnackBar(etCode,message);
    }

    @Override
    public void showDialog()
    {
        // loadDialog comes from BaseActivity; the presenters call showDialog and dismissDialog
        // around their requests.
        loadDialog.show();
    }

    @Override
    public void dismissDialog()
    {
        loadDialog.dismiss();
    }

    @Override
    public void registerSuccess(LoginBean bean)
    {
        Loger.e("registerSuccess userId=" + bean.getUserId());
        // Keeps the new token in memory and in preferences, saves the phone and userId, and blanks
        // any saved password.
        DemoCache.token = bean.getAccessToken();
        EditorShare.putString("phone", phoneNumber);
        EditorShare.putString("password", "");
        EditorShare.putString("userId", bean.getUserId());
        EditorShare.putString("token", bean.getAccessToken());
        // DbManager is initialised for this userId before the query. If a stored LoginBean already
        // exists, it gets the new token and the current time; if not, nothing is written.
        DbManager.init(bean.getUserId());
        LoginBean loginBean = DbManager.getInstance().queryLoginBean(bean.getUserId());
        if (loginBean != null) {
            loginBean.setAccessToken(bean.getAccessToken());
            loginBean.setTime(System.currentTimeMillis());
            DbManager.getInstance().update(loginBean);
            Loger.e("有");
        } else {
            Loger.e("没有");
        }

        // The bean must be cached first because the route extras below are read back through
        // DemoCache.getLoginBean(). The type is passed on so the next screen knows which flow it
        // came from.
        DemoCache.setLoginBean(bean);
        ARouter.getInstance().build("/register/select/sex/")
                .withString("sex", DemoCache.getLoginBean().getSex())
                .withString("userName", DemoCache.getLoginBean().getNickname())
                .withString("head", DemoCache.getLoginBean().getHeadimgurl())
                .withInt("type", type)
                .navigation(getContext());
        // Finishes this screen and LoginActivity so that going back from the next screen does not
        // return to either.
        AppManager.getInstance().finish(this);
        AppManager.getInstance().finish(LoginActivity.class);
    }

    @Override
    public void registerError(int code)
    {
        showSnackBar(etPassword,"注册失败");
    }

    @Override
    public void noLogin() {

    }

    @Override
    public void showNoLoginDialog()
    {

    }

    @Override
    public void resetPasswordSuccess()
    {
        // Blanks the saved password, keeps the phone for the next login, and closes the screen.
        EditorShare.putString("password", "");
        EditorShare.putString("phone", phoneNumber);
        ToasUtil.showCenterToast(this, "重置密码成功");
        removeStack(this);
    }

    @Override
    public void resetPasswordError(int code)
    {
        // In the reset flow, 404 is shown as a wrong verification code.
        if (code==404){
            showSnackBar(etCode,"验证码不正确");
        }else {
            showSnackBar(etCode,"重置密码失败");
        }
    }

    @Override
    public void updateProgress(int currentSize, int totalSize, long speed, long time)
    {

    }

    @Override
    public void uploadSuccess(String url)
    {
        // Builds the profile update from the cached login bean plus the uploaded URL. Sex is sent
        // only when it is non-empty, and flag 1 goes to updateUser, which later arrives back in
        // updateSuccess or updateError.
        UpdateRequest updateRequest = new UpdateRequest();
        if (!TextUtils.isEmpty(DemoCache.getLoginBean().getSex())) {
            updateRequest.setMale(DemoCache.getLoginBean().getSex());
        }
        updateRequest.setAvatar(url);
        updateRequest.setUsername(DemoCache.getLoginBean().getNickname());
        updateInfoPresenter.updateUser(1, updateRequest);
    }

    @Override
    public void uploadMoreSuccess(List<String> list)
    {

    }

    @Override
    public void uploadMoreError(String msg)
    {

    }

    @Override
    public void uploadMoreError(List<String> list)
    {

    }

    @Override
    public void uploadError(String message)
    {
        // When an upload fails, the activity stack is cleared and MainActivity opens, the same as
        // after a profile update.
        Loger.e("上传成功");
        AppManager.getInstance().finishAllActivity();
        launcher(MainActivity.class);
    }

}
