package com.beltavex.archeryplus.ui.arena;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the contests, arena and bounty job tests: the main screen signed in, taps, the
 * screens the app starts, and texts the user can see.
 */
public final class ContestRun {

    private ContestRun() {
    }

    /** The main screen of the signed-in seed user 10001, its home tab loaded. */
    public static MainActivity main() {
        AppRun.signIn("13800000000", "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() can return before the home tab's list is attached, so callers would otherwise
        // see an empty main screen.
        AppRun.await(() -> main.findViewById(R.id.home_recycleView) != null);
        return main;
    }

    /** Waits for the next screen the app starts, checks its class, and opens it. */
    public static <T extends Activity> T follow(Class<T> type) throws ClassNotFoundException {
        // A one-slot array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue("a screen is started", AppRun.await(() -> (next[0] = AppRun.nextStarted()) != null));
        // An intent started without a component gets no class name, so it fails here with the
        // intent in the message rather than with a NullPointerException.
        assertNotNull("no screen named: " + next[0], next[0].getComponent());
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        ActivityController<? extends Activity> controller = AppRun.open(next[0]);
        // The controller is kept so that back() can drive the same screen later; back() works only
        // for screens opened through follow.
        CONTROLLERS.put(controller.get(), controller);
        return type.cast(controller.get());
    }

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    /** The screen comes to the front again once the one above it has closed. */
    public static void back(Activity screen) {
        // Pausing and resuming is how the screen comes back to the front. The pump lets the work
        // posted on resume run before the caller checks anything.
        CONTROLLERS.get(screen).pause().resume();
        AppRun.pump(20);
    }

    /** Another archer's request to the stand-in with his token; answers the JSON it sends back. */
    public static com.alibaba.fastjson.JSONObject call(String token, String method, String path, Object body) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppRun.server() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            // Output has to be enabled before getOutputStream; without a body, the request goes
            // out with no content.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(com.alibaba.fastjson.JSON.toJSONString(body).getBytes("UTF-8"));
        }
        // Any status other than 200 fails the test, with the path as the message.
        assertEquals(path, 200, c.getResponseCode());
        // The "\A" delimiter makes the whole body one token. An empty body has no token, so the
        // answer is null.
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? com.alibaba.fastjson.JSON.parseObject(in.next()) : null;
        }
    }

    /** Grants what the screens ask for (camera, microphone, storage, phone state). */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
    }

    /** Taps the view with that id in the screen, then follows the screen it starts. */
    public static <T extends Activity> T tapTo(Activity from, int id, Class<T> type) throws ClassNotFoundException {
        tap(from.findViewById(id));
        return follow(type);
    }

    /** Taps a view the user can see (AppRun.tap). */
    public static void tap(View view) {
        assertNotNull(view);
        AppRun.tap(view);
    }

    /** The view of the screen's fragment of that type. */
    public static View fragmentView(androidx.fragment.app.FragmentActivity screen, Class<?> type) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the list row (or pager page) the view is in. */
    public static void tapRowOf(View view) {
        // The view must sit inside a list or pager. The view this stops on is the direct child,
        // the row or page itself.
        while (!(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The shown view under root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        // Hidden views with the same text are skipped. Children are searched depth-first in order,
        // so the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows a laid-out, visible view with that text; answers it. */
    public static TextView shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    public static TextView shows(View root, String text) {
        TextView[] found = new TextView[1];
        // The view is looked up again on every poll, because a list may rebind the text to another
        // view.
        AppRun.await(() -> (found[0] = find(root, text)) != null && visible(found[0]));
        // These are checked again after waiting, so a timeout fails with the text in the message.
        assertNotNull("shown: " + text, found[0]);
        assertTrue("visible: " + text, visible(found[0]));
        return found[0];
    }

    /** The text of the view with that id, once it is laid out and visible. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing id gives a null view. It never becomes visible, so the assertion fails before
        // getText is reached.
        AppRun.await(() -> visible(view));
        assertTrue("visible: " + root.getResources().getResourceEntryName(id), visible(view));
        return view.getText().toString();
    }

    /**
     * Shown with a size, and inside the window (or inside a scroll view that can bring it there).
     */
    public static boolean visible(View view) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            // Inside a scrolling container, a view outside the window still counts, since it can
            // be scrolled in. Elsewhere, part of it must lie in the window.
            if (v.getParent() instanceof ScrollView || v.getParent() instanceof NestedScrollView || v.getParent() instanceof RecyclerView) {
                return true;
            }
        }
        return view.getGlobalVisibleRect(new Rect());
    }

    /** The row at position of a list, once it is laid out. */
    public static View row(RecyclerView list, int position) {
        View[] row = new View[1];
        AppRun.await(() -> {
            // the user scrolls the list to the row
            if (list.findViewHolderForAdapterPosition(position) == null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && visible(row[0] = holder.itemView);
        });
        assertTrue("row " + position + " shown", visible(row[0]));
        return row[0];
    }

    public static String rowText(RecyclerView list, int position, int id) {
        // The cell with that id must be a TextView.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
