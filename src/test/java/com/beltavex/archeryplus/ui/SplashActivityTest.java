/*
 * Runs SplashActivity under Robolectric from different stored states and checks which screen it
 * starts next. On a first start a consent dialog shows; confirming clears the first-run flag,
 * while refusing finishes the splash and starts nothing. On later starts the stored token decides:
 * one the server accepts leads to MainActivity once the user homepage has loaded, and a refused
 * one is wiped and leads to LoginActivity. runUntilNext first waits for the answer the choice
 * rests on, then steps the app clock through the countdown.
 */
package com.beltavex.archeryplus.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.request.CodeRequest;
import com.beltavex.archeryplus.http.request.LoginCodeRequest;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Launching the app: the first-run terms, the splash screen with its requests and
 * countdown, then guide / login / main as the stored state says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SplashActivityTest {

    /**
     * Phone number for which loginOnServer requests an SMS code and then reads it back from the
     * store.
     */
    private static final String PHONE = "13800000000";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    @Test
    public void firstStartAsksConsentThenGoesThroughSplashAndGuideToLogin() throws Exception {
        // No stored state is set here, so the app treats this as a first start.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue("first start shows the terms", AppRun.await(() -> AppRun.dialog() != null));
        Dialog consent = AppRun.dialog();

        AppRun.tap(consent, R.id.confirm);
        assertTrue(!EditorShare.isFirst());
        // the guide follows whether or not the splash request has been answered
        Intent next = runUntilNext(splash, () -> true);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity guide = AppRun.open(next).get();
        assertTrue(ShownViews.seen(guide.findViewById(R.id.guide_skip)));
        AppRun.tap(guide.findViewById(R.id.guide_skip));
        // Skipping records the guide as seen at version 1, which the later-start tests set by hand
        // so the guide is passed over.
        assertEquals(1, EditorShare.getInt("guide_version", 0));
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void secondStartWithAcceptedTokenGoesToMain() throws Exception {
        LoginBean login = loginOnServer();
        // Stored state of a user past the terms and the guide, holding a token the server issued.
        EditorShare.putFirst(false);
        EditorShare.putInt("guide_version", 1);
        EditorShare.putString("token", login.getAccessToken());
        EditorShare.putString("userId", login.getUserId());
        // Cleared so the wait below ends only once the splash has itself loaded the homepage with
        // the stored token.
        DemoCache.setUserHomepage(null);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull("no terms on a later start", AppRun.dialog());
        Intent next = runUntilNext(splash, () -> DemoCache.getUserHomepage() != null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(login.getAccessToken(), EditorShare.getString("token"));
    }

    @Test
    public void refusedTokenIsDroppedAndStartGoesToLogin() throws Exception {
        EditorShare.putFirst(false);
        EditorShare.putInt("guide_version", 1);
        // A token the server does not know; the wait below ends when the app has wiped it to an
        // empty string.
        EditorShare.putString("token", "not-a-token");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = runUntilNext(splash, () -> "".equals(EditorShare.getString("token")));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", EditorShare.getString("token"));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppRun.await(() -> AppRun.dialog() != null));
        AppRun.tap(AppRun.dialog(), R.id.cancel);
        assertTrue(splash.isFinishing());
        assertTrue(EditorShare.isFirst());
        // Refusal starts no screen at all.
        assertNull(AppRun.nextStarted());
    }

    /**
     * Waits until the splash screen has the answer its choice rests on, then moves the app's clock
     * through its countdown until it starts the next screen.
     */
    private static Intent runUntilNext(Activity splash, BooleanSupplier answered) {
        // The answer must be in before the clock moves, so that the countdown cannot end before
        // the choice of screen is known.
        assertTrue("the server answered", AppRun.await(answered));
        Intent next = null;
        // At most 30 steps of 500 ms, 15 seconds of app time, for the countdown to start a screen.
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
        // A code is requested first so that the store holds one for this phone.
        assertTrue(HttpManager.getInstance().getApiService().getLoginCode(codeRequest).execute().isSuccessful());
        LoginCodeRequest request = new LoginCodeRequest();
        request.setPhoneNumber(PHONE);
        request.setCode(StandInServer.store().smsCode(PHONE));
        // Logs in with the code the store recorded, as the user would type it from the SMS.
        LoginBean login = HttpManager.getInstance().getApiService().loginByCode(request).execute().body();
        assertNotNull(login);
        return login;
    }
}
