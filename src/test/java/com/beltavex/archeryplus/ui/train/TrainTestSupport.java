package com.beltavex.archeryplus.ui.train;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.RoundArrow;
import com.beltavex.archeryplus.entity.train.TagBean;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the training tests: fresh stand-in data signed in as the seed user 13800000000, the
 * main screen, taps that open the next screen, what a laid-out screen shows, and requests to the
 * stand-in as another client would.
 */
final class TrainTestSupport {

    private TrainTestSupport() {
    }

    static void signIn() {
        // The server is reset before signing in, so the token belongs to fresh seed data.
        StandInServer.reset();
        AppRun.signIn("13800000000", "10001");
    }

    /** The main screen as the signed-in user sees it first (the home tab). */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab's buttons are looked up by id, so setup is not enough: this waits until the
        // button exists.
        await(() -> main.findViewById(R.id.tv_go_xunlian) != null);
        return main;
    }

    /** Runs the main looper until the condition holds (answers come on other threads). */
    static void await(BooleanSupplier condition) {
        assertTrue("timed out waiting", AppRun.await(condition));
    }

    /** Taps the shown view and opens the screen of that class which the tap started. */
    static Activity tapTo(View view, Class<? extends Activity> screen) throws Exception {
        assertTrue("a shown view to tap", shown(view));
        return follow(view, screen);
    }

    /** Taps a button of the main screen's home tab (its layout is the home area's) and opens the screen. */
    static Activity fromMain(MainActivity main, int id, Class<? extends Activity> screen) throws Exception {
        return follow(main.findViewById(id), screen);
    }

    private static Activity follow(View view, Class<? extends Activity> screen) throws Exception {
        // Old start intents are discarded, so only an intent started by this tap can match.
        while (AppRun.nextStarted() != null) {
            // screens started before the tap
        }
        AppRun.tap(view);
        // A one-slot array, because the lambda can only capture an effectively final variable.
        Intent[] next = new Intent[1];
        AppRun.await(() -> {
            // Intents are taken in order until the first one for the wanted class. Others taken on
            // the way are dropped, not left for later calls.
            for (Intent i = AppRun.nextStarted(); i != null && next[0] == null; i = AppRun.nextStarted()) {
                next[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return next[0] != null;
        });
        assertTrue("the tap opens " + screen.getSimpleName(), next[0] != null);
        // The matched intent is only recorded by Robolectric; the screen is built from it here.
        return AppRun.open(next[0]).get();
    }

    /** Laid out with a size, visible and inside the window. */
    static boolean shown(View view) {
        // getGlobalVisibleRect is false for a view wholly outside the window, so a row scrolled
        // off or clipped away counts as not shown.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new Rect());
    }

    /** The text of a shown view (null when it is not shown). */
    static String text(View view) {
        return shown(view) ? ((TextView) view).getText().toString() : null;
    }

    static String text(View parent, int id) {
        return parent == null ? null : text(parent.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The shown row of a list at position, or null. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // Null both for a position not bound and for a bound row that is not shown; null is also
        // what tests assert to mean "no such row".
        return h != null && shown(h.itemView) ? h.itemView : null;
    }

    /** Taps the shown row of a list at position. */
    static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        await(() -> row(rv, position) != null);
        AppRun.tap(row(rv, position));
    }

    /** Lays out a view that is not in a window (a popup's content). */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * From the main screen: 训练, 开始训练, my saved set of one end of three arrows, bow 传统, the
     * first face, tag 日常; answers the input screen. The saved set and the tag are what earlier
     * sessions left on the device.
     */
    static Activity startTraining(MainActivity main) throws Exception {
        return startTraining(main, 1);
    }

    /** As startTraining, with my saved set of that many ends of three arrows. */
    static Activity startTraining(MainActivity main, int ends) throws Exception {
        ArrayList<RoundArrow> mine = new ArrayList<>();
        mine.add(new RoundArrow(ends, 3));
        FileUtils.object2File(mine, "trainround");
        ArrayList<TagBean> tags = new ArrayList<>();
        tags.add(new TagBean("日常"));
        FileUtils.object2File(tags, "targetList2");
        EditorShare.putKey("train", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = fromMain(main, R.id.tv_go_xunlian, TrainHomeActivity.class);
        Activity prepare = tapTo(home.findViewById(R.id.start_base_train), TrainPrepareActivity.class);
        RecyclerView groups = prepare.findViewById(R.id.recycler_view);
        await(() -> row(groups, 0) != null);
        RecyclerView bows = row(groups, 0).findViewById(R.id.recycler_view);
        // The bow is chosen by position 3, so its name is checked first. Another order then fails
        // here instead of training with another bow.
        await(() -> "传统".equals(text(row(bows, 3), R.id.name)));
        AppRun.tap(row(bows, 3));
        clickItem(prepare, R.id.recycler_view_arrow, 0);
        clickItem(prepare, R.id.recycler_view_bamian, 0);
        clickItem(prepare, R.id.recyclerViewTag, 0);
        return tapTo(prepare.findViewById(R.id.start_train), BaseTrainInputActivity.class);
    }

    /**
     * A finger put down and lifted at (x, y) of the view, on the face as the screen shows it
     * (drawn first: Robolectric lays a window out but draws no frame); the face records the arrow
     * 25dp above the finger (so that the finger does not hide it).
     */
    static void tap(View view, float x, float y) {
        AppRun.reach(view);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at one point, 50 ms apart, make a tap rather than a move or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The face handles the tap through posts on the main looper; they run here, before the
        // next tap.
        idle();
    }

    /** Confirms the end on the input screen and answers the training the stand-in stored. */
    static JSONObject submit(Activity input) {
        // The new training is the one stored at index before. This holds only if the server
        // appends in order and nothing else posts meanwhile.
        int before = StandInServer.store().list("trainings").size();
        AppRun.tap(input.findViewById(R.id.confirm));
        await(() -> AppRun.dialog() != null);
        // Confirming the end opens a dialog, and only its confirm sends the training.
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        await(() -> StandInServer.store().list("trainings").size() > before);
        return StandInServer.store().list("trainings").get(before);
    }

    /** Runs what is due on the main looper (the posts of a tap), without waiting. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One end shot by another user, sent with that user's token as the app would. */
    static void trainAs(String phone, String... arrows) throws Exception {
        JSONArray end = new JSONArray();
        for (String a : arrows) {
            end.add(a);
        }
        // true asks fastjson for an ordered object, so the body's keys go out in the order they
        // are put.
        JSONObject body = new JSONObject(true);
        body.put("bowCategory", "传统");
        body.put("distance", 18);
        body.put("scores", new JSONArray(java.util.Collections.singletonList(end)));
        // The token comes from the server signing that phone in directly, so the app's own token
        // and sign-in stay as they were.
        request(StandInServer.store().signIn(phone), "POST", "trainning", body.toJSONString());
    }

    static JSONObject get(String path) throws Exception {
        return JSON.parseObject(request("GET", path, null));
    }

    /** Answers the body text as the signed-in user. */
    static String request(String method, String path, String body) throws Exception {
        return request(EditorShare.getString("token"), method, path, body);
    }

    /** Answers the body text (a path or a whole address); throws with the status on an error. */
    static String request(String token, String method, String path, String body) throws Exception {
        // An address starting with http is used whole, as with a share link; anything else is a
        // path under the app's server.
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : AppRun.server() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        int code = c.getResponseCode();
        // At 400 and above the body is in the error stream, which may be null; then the text is
        // empty.
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new String(readAll(in), "UTF-8");
        if (code >= 400) {
            // The message starts with the status code, which is what tests check with startsWith.
            throw new IOException(code + " " + text);
        }
        return text;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end; 0 cannot occur with a 4096-byte buffer, so > 0 ends the loop
        // only at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
