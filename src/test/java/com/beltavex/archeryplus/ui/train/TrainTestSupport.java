package com.beltavex.archeryplus.ui.train;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.util.tool.EditorShare;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the training tests: fresh stand-in data signed in as the seed user 13800000000,
 * waiting for answers, tapping list rows, and requests to the stand-in as another client would.
 */
final class TrainTestSupport {

    private TrainTestSupport() {
    }

    static void signIn() {
        AppRun.server();
        StandInServer.reset();
        // the app past its first start (terms agreed), so ArcheryApp has loaded the routes
        EditorShare.putFirst(false);
        ArcheryApp.getInstance().init();
        EditorShare.putString("token", StandInServer.store().signIn("13800000000"));
        EditorShare.putString("userId", "10001");
    }

    /** Runs the main looper until the condition holds (answers come on other threads). */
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

    /** Lays the list out and taps its row at position. */
    static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.pump(20);
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    /** A training of this week in the stand-in's store. */
    static void addTraining(String userId, String... arrows) {
        JSONObject t = new JSONObject();
        t.put("userId", userId);
        t.put("bowCategory", "recurve");
        JSONArray scores = new JSONArray();
        JSONArray end = new JSONArray();
        for (String a : arrows) {
            end.add(a);
        }
        scores.add(end);
        t.put("scores", scores);
        t.put("timestamp", System.currentTimeMillis());
        StandInServer.store().insert("trainings", t);
    }

    static JSONObject get(String path) throws Exception {
        return JSON.parseObject(request("GET", path, null));
    }

    /** Answers the status code and the body text. */
    static String request(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + EditorShare.getString("token"));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new String(readAll(in), "UTF-8");
        if (code >= 400) {
            throw new IOException(code + " " + text);
        }
        return text;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
