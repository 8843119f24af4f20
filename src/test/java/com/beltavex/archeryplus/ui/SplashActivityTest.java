package com.beltavex.archeryplus.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.request.CodeRequest;
import com.beltavex.archeryplus.http.request.LoginCodeRequest;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 1, launching the app: the first-run terms, the splash screen with its requests and
 * countdown, then guide / login / main as the stored state says.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String PHONE = "13800000000";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void firstStartAsksConsentThenGoesThroughSplashAndGuideToLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.pump(50);
        Dialog consent = AppRun.dialog();
        assertNotNull("first start shows the terms", consent);

        AppRun.tap(consent, R.id.confirm);
        assertTrue(!EditorShare.isFirst());
        Intent next = runUntilNext(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity guide = AppRun.open(next).get();
        guide.findViewById(R.id.guide_skip).performClick();
        AppRun.pump(50);
        assertEquals(1, EditorShare.getInt("guide_version", 0));
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void secondStartWithAcceptedTokenGoesToMain() throws Exception {
        LoginBean login = loginOnServer();
        EditorShare.putFirst(false);
        EditorShare.putInt("guide_version", 1);
        EditorShare.putString("token", login.getAccessToken());
        EditorShare.putString("userId", login.getUserId());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.pump(50);
        assertNull("no terms on a later start", AppRun.dialog());
        Intent next = runUntilNext(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(login.getAccessToken(), EditorShare.getString("token"));
    }

    @Test
    public void refusedTokenIsDroppedAndStartGoesToLogin() throws Exception {
        EditorShare.putFirst(false);
        EditorShare.putInt("guide_version", 1);
        EditorShare.putString("token", "not-a-token");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = runUntilNext(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", EditorShare.getString("token"));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.pump(50);
        AppRun.tap(AppRun.dialog(), R.id.cancel);
        assertTrue(splash.isFinishing());
        assertTrue(EditorShare.isFirst());
        assertNull(AppRun.nextStarted());
    }

    /** Lets the splash screen answer its requests and count down until it starts the next screen. */
    private static Intent runUntilNext(Activity splash) {
        AppRun.pump(1500);
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            AppRun.advance(500);
            next = AppRun.nextStarted();
        }
        assertNotNull("the splash screen moves on", next);
        return next;
    }

    /** Signs in on the stand-in server by SMS code, as the login screen does. */
    private static LoginBean loginOnServer() throws Exception {
        CodeRequest codeRequest = new CodeRequest();
        codeRequest.setPhoneNumber(PHONE);
        assertTrue(HttpManager.getInstance().getApiService().getLoginCode(codeRequest).execute().isSuccessful());
        LoginCodeRequest request = new LoginCodeRequest();
        request.setPhoneNumber(PHONE);
        request.setCode(StandInServer.store().smsCode(PHONE));
        LoginBean login = HttpManager.getInstance().getApiService().loginByCode(request).execute().body();
        assertNotNull(login);
        return login;
    }
}
