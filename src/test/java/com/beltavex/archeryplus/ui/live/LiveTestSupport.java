package com.beltavex.archeryplus.ui.live;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.util.tool.EditorShare;

import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Small helpers of the live-area tests: the stand-in server, signing in as a seed user, and
 * running the main looper until the app has got its answers.
 */
final class LiveTestSupport {

    static final String PHONE = "13800000000";

    private LiveTestSupport() {
    }

    /** Starts the stand-in server (before any class reads the server address) with fresh data. */
    static void startServer() {
        StandInServer.ensureStarted();
        StandInServer.reset();
    }

    /** Signs in as the seed user of the phone, the way the app keeps its token; answers the user. */
    static JSONObject signIn(String phone) {
        String token = StandInServer.store().signIn(phone);
        EditorShare.putString("token", token);
        return StandInServer.store().userByPhone(phone);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting", condition.call());
    }
}
