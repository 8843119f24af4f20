package com.beltavex.shopping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.ui.MainActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the mall, points, payment and rating screens share: a signed-in user on the
 * stand-in server (as the login screen leaves it) at the main screen, going on by taps, finding
 * what the screen shows, and requests of other clients.
 */
public final class MallTests {

    public static final String PHONE = "13800000000";
    public static final String USER_ID = "10001";

    private MallTests() {
    }

    /** Fresh seed data, signed in as the login screen stores it, and the main screen open. */
    public static MainActivity main() {
        start();
        return openMain();
    }

    /** Fresh seed data, signed in as the login screen stores it. */
    public static void start() {
        AppRun.server();
        StandInServer.reset();
        AppRun.signIn(PHONE, USER_ID);
    }

    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** From the main screen: the home tab pulled down opens my data, and its 评级 row my ratings. */
    public static Activity ratingData(MainActivity main) throws Exception {
        tap(main, com.beltavex.archeryplus.R.id.rb_arrow);
        View refresh = main.findViewById(com.beltavex.archeryplus.R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // A drag from y 100 to 500 in 20 px steps (20 moves, each timed t + y so the times rise),
        // then a lift at t + 600.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int y = 120; y <= 500; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, 500, 0));
        // 500 ms of app time lets the refresh finish and start my data screen.
        AppRun.advance(500);
        Activity mine = next(com.beltavex.archeryplus.ui.data.MineDataActivity.class);
        tap(mine, com.beltavex.archeryplus.R.id.rl_rating);
        return next(com.beltavex.archeryplus.ui.data.rate.RatingDataActivity.class);
    }

    /** From the main screen: the me tab, once it shows my data, then the row with that id. */
    public static Activity fromMe(MainActivity main, int row, Class<? extends Activity> opens) throws Exception {
        tap(main, com.beltavex.archeryplus.R.id.rb_me);
        final TextView diamond = main.findViewById(com.beltavex.archeryplus.R.id.tv_diamond);
        // tv_diamond filled shows the me tab's answer has arrived; the row is tapped only after
        // that.
        assertTrue(AppRun.await(() -> diamond.getText().length() > 0));
        tap(main, row);
        return next(opens);
    }

    /** Taps the view with that id, as a user does (once he sees it: AppRun.tap). */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        AppRun.tap(view);
    }

    /** Lets the screen draw its frames for millis of the app's clock (a pager's slide runs in them). */
    public static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's size, and createBitmap throws when that is zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // One draw every 16 ms; 600 ms gives 38 frames (0, 16, …, 592).
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Opens the screen the app starts next (waiting for it); it must be opens. */
    public static Activity next(Class<? extends Activity> opens) throws Exception {
        final Intent[] next = new Intent[1];
        // Takes the first started screen of any class, so a stray earlier start fails the class
        // check.
        assertTrue("a screen is started", AppRun.await(() -> (next[0] = AppRun.nextStarted()) != null));
        assertEquals(opens.getName(), next[0].getComponent().getClassName());
        return AppRun.open(next[0]).get();
    }

    /** Waits until the screen shows a view with exactly that text; answers it. */
    public static TextView shown(Activity activity, String text) {
        final TextView[] found = new TextView[1];
        assertTrue("shown: " + text, AppRun.await(() -> (found[0] = text(activity.getWindow().getDecorView(), text)) != null));
        return found[0];
    }

    /** A request to the stand-in as another client does it, with its token; answers the body. */
    public static JSONObject request(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // A null stream, an error without a body, gives empty text.
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // Unlike TrainTestSupport.request, an error status fails the test directly, with the body
        // in the message.
        assertTrue(code + " " + text, code < 400);
        // An empty body answers null, not an empty object.
        return text.isEmpty() ? null : JSON.parseObject(text);
    }

    /** The view whose text is exactly text, shown with a size inside the window, or null. */
    public static TextView text(View root, String text) {
        // contentEquals compares the whole CharSequence, spans included, so only an exact match
        // counts, never a part of the text.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())
                && root.getGlobalVisibleRect(new Rect())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first in child order; the first match wins.
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing text, scrolling the shown lists under root down, a third at a time, to reach it. */
    public static TextView reveal(View root, String text) {
        TextView found = text(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        shownLists(root, lists);
        for (RecyclerView list : lists) {
            // At most 50 scrolls per list, stopping at its end; only lists shown when the search
            // began are scrolled, and they are not scrolled back.
            for (int i = 0; found == null && i < 50 && list.canScrollVertically(1); i++) {
                // At least 1 px, so a list with a height under 3 px still moves.
                list.scrollBy(0, Math.max(1, list.getHeight() / 3));
                // Gives the list time to bind the rows scrolled in before the next search.
                AppRun.advance(100);
                found = text(root, text);
            }
        }
        return found;
    }

    private static void shownLists(View root, List<RecyclerView> out) {
        if (root instanceof RecyclerView && root.isShown() && root.getGlobalVisibleRect(new Rect())) {
            out.add((RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                shownLists(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    /** Taps the list row (or the view itself) that shows text. */
    public static void tapText(View root, String text) {
        View[] shown = new View[1];
        // The await's answer is ignored; the assert below reports a missing text by name.
        AppRun.await(() -> (shown[0] = reveal(root, text)) != null);   // it may come with a server's answer
        View view = shown[0];
        assertNotNull("shown: " + text, view);
        // Climbs to the nearest ancestor with a click listener, since a row's text view often has
        // none; with no such ancestor, the topmost view is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppRun.tap(view);
    }
}
