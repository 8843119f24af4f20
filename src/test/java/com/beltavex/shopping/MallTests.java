package com.beltavex.shopping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.util.tool.EditorShare;

import server.StandInServer;

import static org.junit.Assert.assertNotNull;

/**
 * What the tests of the mall, points, payment and rating screens share: a signed-in user on the
 * stand-in server (as the login screen leaves it) and finding what the screen shows.
 */
public final class MallTests {

    public static final String PHONE = "13800000000";
    public static final String USER_ID = "10001";

    private MallTests() {
    }

    /** Fresh seed data, the user signed in, the app past its first start (routes loaded). */
    public static void signIn() throws Exception {
        AppRun.server();
        StandInServer.reset();
        String token = StandInServer.store().signIn(PHONE);
        EditorShare.putFirst(false);
        EditorShare.putString("token", token);
        EditorShare.putString("userId", USER_ID);
        DemoCache.getLoginBean().setAccessToken(token);
        DemoCache.getLoginBean().setUserId(USER_ID);
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService().getMineHomepage("Bearer " + token).execute().body());
        ArcheryApp.getInstance().init();
    }

    /** The shown view whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (or the view itself) that shows text. */
    public static void tapText(View root, String text) {
        View view = text(root, text);
        assertNotNull("shown: " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.pump(300);
    }
}
