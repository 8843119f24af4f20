/*
 * Drives the account screens with Robolectric against StandInServer: SMS-code login, WeChat login
 * that binds a phone, registration, password reset, the profile steps after registering, and
 * refused input. Tests read the SMS codes and accounts straight from the server's store, and
 * follow screen changes through the queue of started intents, opening each next screen by hand.
 * State the whole process shares is reset before each test: server data, saved token, login cache,
 * WeChat sign-in and the started-intent queue. After each test, requests are settled, the login is
 * cleared and snackbars are let time out.
 */
package com.beltavex.archeryplus.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.ShownViews;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import server.StandInServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Log in by SMS code, third-party login and binding a phone, registering,
 * resetting a forgotten password and the profile steps after registering, through the login
 * screen the start opens, against the stand-in server. Password login needs the app's
 * native key library, which is not in the first commit (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AccountJobsTest {

    /**
     * Already registered, which the duplicate-registration test needs.
     */
    private static final String PHONE = "13800000000";      // seed user 10001
    /**
     * Not in the seed data, so a refused registration leaves no user with this phone.
     */
    private static final String NEW_PHONE = "13900000123";

    /**
     * The server is started once for the whole class; each test only resets its data.
     */
    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void reset() {
        // The store is reset first so each test starts from the seeded users.
        StandInServer.reset();
        EditorShare.putFirst(false);
        ArcheryApp.getInstance().init();
        forget();
        // Clears the WeChat sign-in result, so only a test that sets one gets a WeChat account.
        ShareSDK.setStandInSignIn(Wechat.NAME, null, null);
        // Each call removes one intent from the queue, so the loop empties it and started() sees
        // only screens this test opens.
        while (AppRun.nextStarted() != null) {
            // drop screens started by earlier tests
        }
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    @Test
    public void logInWithSmsCode() {
        Activity login = open(LoginActivity.class);
        for (int id : new int[]{R.id.et_phone, R.id.type_verticalcode, R.id.type_account, R.id.get_code, R.id.login_code,
                R.id.register, R.id.forget, R.id.wechat, R.id.qq, R.id.weibo}) {
            // Each control must be visible before it is used; a failure names the control's
            // resource entry.
            assertTrue(login.getResources().getResourceEntryName(id), ShownViews.seen(login.findViewById(id)));
        }
        type(login, R.id.et_phone, PHONE);
        // Switches the screen to code login before a code is requested.
        click(login, R.id.type_verticalcode);
        click(login, R.id.get_code);
        type(login, R.id.et_code, code(PHONE));
        click(login, R.id.login_code);

        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        JSONObject user = StandInServer.store().userByToken(EditorShare.getString("token"));
        assertEquals("10001", user.getString("userId"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginBindsAPhoneThenLogsIn() throws Exception {
        HashMap<String, Object> info = new HashMap<>();
        info.put("openid", "wx-open-1");
        info.put("unionid", "wx-union-1");
        // Sets what the WeChat sign-in hands back: the token and user record, plus the openid and
        // unionid the app sends to the server.
        ShareSDK.setStandInSignIn(Wechat.NAME, new PlatformDb("wx-token-1", "wx-user", "微信用户", ""), info);

        Activity login = open(LoginActivity.class);
        click(login, R.id.wechat);
        Intent bind = started();
        assertEquals(RegisterPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(RegisterPhoneActivity.THIRD_REGISTER, bind.getIntExtra("type", 0));

        Activity register = AppRun.open(bind).get();
        fillRegistration(register, NEW_PHONE, "secret1");
        assertEquals(SelectSexActivity.class.getName(), started().getComponent().getClassName());
        // The WeChat openid is stored on the new account, which is what lets the same WeChat
        // account skip binding on the next login.
        assertEquals("wx-open-1", StandInServer.store().userByPhone(NEW_PHONE).getString("weixinOpenId"));

        // next time the same WeChat account goes straight to the main screen
        Activity again = open(LoginActivity.class);
        click(again, R.id.wechat);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void registerWithPhoneCodeAndPassword() throws Exception {
        Activity login = open(LoginActivity.class);
        click(login, R.id.register);
        Intent intent = started();
        assertEquals(RegisterPhoneActivity.REGISTER, intent.getIntExtra("type", 0));

        Activity register = AppRun.open(intent).get();
        fillRegistration(register, NEW_PHONE, "secret1");

        assertEquals(SelectSexActivity.class.getName(), started().getComponent().getClassName());
        JSONObject user = StandInServer.store().userByPhone(NEW_PHONE);
        assertNotNull("the account exists", user);
        // The userId saved on the device is the new account's.
        assertEquals(user.getString("userId"), EditorShare.getString("userId"));
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        Activity login = open(LoginActivity.class);
        click(login, R.id.forget);
        Intent intent = started();
        assertEquals(RegisterPhoneActivity.RESET, intent.getIntExtra("type", 0));

        Activity reset = AppRun.open(intent).get();
        // The old stored password is kept so the check below can show that it changed.
        String before = StandInServer.store().userByPhone(PHONE).getString("password");
        type(reset, R.id.et_phone, PHONE);
        click(reset, R.id.get_code);
        type(reset, R.id.et_code, code(PHONE));
        type(reset, R.id.et_password, "newpass1");
        click(reset, R.id.complete);

        assertTrue(AppRun.await(() -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast())));
        String after = StandInServer.store().userByPhone(PHONE).getString("password");
        assertTrue("the password changed", !after.equals(before));
        // The stored value equals Store.passwordMd5 applied to Store.md5Hex of the new password.
        assertEquals(Store.passwordMd5(Store.md5Hex("newpass1")), after);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void finishTheProfileAfterRegistering() throws Exception {
        // Signs in through the store and saves the token and userId, so the profile screens run as
        // user 10001 with no login screen.
        EditorShare.putString("token", StandInServer.store().signIn(PHONE));
        EditorShare.putString("userId", "10001");
        Intent intent = new Intent().setClassName("com.beltavex.archeryplus", SelectSexActivity.class.getName())
                .putExtra("type", 0);
        Activity sex = AppRun.open(intent).get();
        // The next button stays disabled until a sex is chosen.
        assertTrue(!sex.findViewById(R.id.next).isEnabled());
        click(sex, R.id.girlLayout);
        click(sex, R.id.next);
        Intent headIntent = started();
        assertEquals("女", StandInServer.store().userById("10001").getString("male"));
        assertEquals(SelectHeadActivity.class.getName(), headIntent.getComponent().getClassName());
        assertEquals("女", headIntent.getStringExtra("sex"));
        Activity head = AppRun.open(headIntent).get();
        type(head, R.id.et_text, "新射手");
        click(head, R.id.next);
        Intent bowIntent = started();
        assertEquals("新射手", StandInServer.store().userById("10001").getString("username"));

        assertEquals(SelectRegisterBowActivity.class.getName(), bowIntent.getComponent().getClassName());
        Activity bow = AppRun.open(bowIntent).get();
        RecyclerView list = bow.findViewById(R.id.recycler_view);
        // Waits for at least two rows with row 1 visible; the check below assumes the rows follow
        // the bowtype array order, so row 1 is entry 1.
        assertTrue(AppRun.await(() -> list.getChildCount() > 1 && ShownViews.seen(list.getChildAt(1))));
        AppRun.tap(list.getChildAt(1));
        click(bow, R.id.next);
        Intent main = started();
        String chosen = bow.getResources().getStringArray(R.array.bowtype)[1];
        assertEquals(chosen, StandInServer.store().userById("10001").getString("bowCategory"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is started with the register extra set to true.
        assertTrue(main.getBooleanExtra("register", false));
    }

    @Test
    public void wrongOrMissingCodeIsRefused() throws Exception {
        Activity login = open(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.get_code);
        // The code differs from the one sent, so the server refuses it.
        type(login, R.id.et_code, wrong(code(PHONE)));
        click(login, R.id.login_code);
        assertTrue(AppRun.await(() -> shows(login, "验证码错误")));
        assertNull("a wrong code does not log in", AppRun.nextStarted());
        AppRun.advance(3000);   // the message times out before the next one, as the user sees it

        Intent intent = new Intent(login, RegisterPhoneActivity.class).putExtra("type", RegisterPhoneActivity.REGISTER);
        Activity register = AppRun.open(intent).get();
        type(register, R.id.et_phone, NEW_PHONE);
        type(register, R.id.et_password, "secret1");
        click(register, R.id.complete);
        assertTrue(AppRun.await(() -> shows(register, "请输入验证码")));
        AppRun.advance(3000);   // the message times out before the next one, as the user sees it
        // A two-digit code is refused by the screen itself.
        type(register, R.id.et_code, "12");
        click(register, R.id.complete);
        assertTrue(AppRun.await(() -> shows(register, "请输入四位验证码")));
        assertNull("nothing was registered", StandInServer.store().userByPhone(NEW_PHONE));
    }

    @Test
    public void registeredPhoneGetsNoRegisterCodeAndShortPasswordIsRefused() throws Exception {
        Intent intent = new Intent().setClassName("com.beltavex.archeryplus", RegisterPhoneActivity.class.getName())
                .putExtra("type", RegisterPhoneActivity.REGISTER);
        Activity register = AppRun.open(intent).get();
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.get_code);
        assertTrue(AppRun.await(() -> shows(register, "手机号码已注册,请不要重复注册")));
        // No code is stored for an already registered phone.
        assertNull(StandInServer.store().smsCode(PHONE));
        AppRun.advance(3000);   // the message times out before the next one, as the user sees it

        type(register, R.id.et_phone, NEW_PHONE);
        click(register, R.id.get_code);
        type(register, R.id.et_code, code(NEW_PHONE));
        // Three characters is below the six-character minimum the message asks for.
        type(register, R.id.et_password, "123");
        ((CheckBox) register.findViewById(R.id.ck_agree)).setChecked(true);
        click(register, R.id.complete);
        assertTrue(AppRun.await(() -> shows(register, "请输入6-16位密码")));
        assertNull(StandInServer.store().userByPhone(NEW_PHONE));
    }

    /**
     * Also called from reset, so every test starts with no token and no cached login.
     */
    @After
    public void forget() {
        DemoCache.setLoginBean(null);
        DemoCache.token = "";
        EditorShare.putString("token", "");
    }

    /**
     * Lets a message still showing time out: the snackbar queue is shared by the whole process,
     * and a message left showing holds back the next test's.
     */
    @After
    public void letMessagesTimeOut() {
        // 3000 ms on the clock is enough for a showing snackbar to time out.
        AppRun.advance(3000);
    }

    /** Phone, code from the server, password, the terms box, then the complete button. */
    private static void fillRegistration(Activity register, String phone, String password) {
        // Every control of the form must be visible before it is filled.
        for (int id : new int[]{R.id.et_phone, R.id.get_code, R.id.et_code, R.id.et_password, R.id.ck_agree, R.id.complete}) {
            assertTrue(register.getResources().getResourceEntryName(id), ShownViews.seen(register.findViewById(id)));
        }
        type(register, R.id.et_phone, phone);
        click(register, R.id.get_code);
        type(register, R.id.et_code, code(phone));
        type(register, R.id.et_password, password);
        ((CheckBox) register.findViewById(R.id.ck_agree)).setChecked(true);
        click(register, R.id.complete);
    }

    private static Activity open(Class<? extends Activity> cls) {
        // setup takes the activity through its lifecycle to the resumed state.
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        AppRun.tap(activity.findViewById(id));
    }

    /** The code the server sent to that phone, once it has. */
    private static String code(String phone) {
        // The code arrives after the request is answered, so it is awaited and then read from the
        // store again.
        assertTrue("the server sent a code", AppRun.await(() -> StandInServer.store().smsCode(phone) != null));
        return StandInServer.store().smsCode(phone);
    }

    /** The next screen the app starts, once it has. */
    private static Intent started() {
        // A one-slot array lets the lambda keep the intent it took off the queue.
        Intent[] next = new Intent[1];
        assertTrue("a screen starts", AppRun.await(() -> (next[0] = AppRun.nextStarted()) != null));
        return next[0];
    }

    private static String wrong(String code) {
        // Always differs from the given code: "0000" gives "1111", and any other code gives
        // "0000".
        return code.equals("0000") ? "1111" : "0000";
    }

    /** True when a text (a snackbar's) is showing somewhere on the screen. */
    private static boolean shows(Activity activity, String text) {
        // Searches the whole window from the decor view, so a snackbar attached anywhere on the
        // screen is found.
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns at the first TextView whose full text matches exactly; an
     * EditText counts too, and a view that is neither a TextView nor a ViewGroup yields false.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
