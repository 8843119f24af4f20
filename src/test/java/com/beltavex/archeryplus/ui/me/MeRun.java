package com.beltavex.archeryplus.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the gym, friend and me job tests: user 10001 signed in as the login screen stores it,
 * the main screen, taps on views a user sees, the screens they start, and other users acting
 * through the stand-in's routes.
 */
public final class MeRun {

    public static final String ME = "10001";

    private MeRun() {
    }

    /** Signed in as 10001, the main screen up with its homepage loaded. */
    public static Activity main() {
        signIn();
        return start();
    }

    /** A fresh stand-in, signed in as 10001 as the login screen stores it. */
    public static void signIn() {
        // The store is reset before signing in, so every test starts from the same users and
        // notifications.
        StandInServer.reset();
        AppRun.signIn("13800000000", ME);
        // Granted before any screen starts, so screens asking for location or storage find them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so start() waits for a fresh homepage load rather than one left by an earlier
        // test.
        DemoCache.setUserHomepage(null);
    }

    /** The main screen, up with its homepage loaded. */
    public static Activity start() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("homepage loaded", AppRun.await(() -> DemoCache.getUserHomepage() != null));
        return main;
    }

    /** The me tab of the main screen. */
    public static void meTab(Activity main) {
        tap(main.findViewById(R.id.rb_me));
        // The nickname showing is the sign that the me tab has its data; later taps rely on it.
        assertTrue(AppRun.await(() -> "测试射手".contentEquals(((TextView) main.findViewById(R.id.nick_name)).getText())));
    }

    /** Whether a user sees the view: shown, with a size, and inside the window. */
    public static boolean seen(View view) {
        // getGlobalVisibleRect is false when the view lies wholly outside the window.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new Rect());
    }

    /** Scrolls the view into sight (as a user would), checks a user sees it, and taps it (AppRun.tap). */
    public static void tap(View view) {
        assertNotNull(view);
        AppRun.tap(view);
    }

    /** Taps the view with that id on the tab or page a user sees (hidden tabs keep their own views). */
    public static void tap(Activity activity, int id) {
        View shown = shownWithId(activity.getWindow().getDecorView(), id);
        // Falls back to findViewById when no match is shown, so a missing id still fails in tap
        // with a null.
        tap(shown != null ? shown : activity.findViewById(id));
    }

    private static View shownWithId(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text a user sees in that view. */
    public static String text(View view) {
        if (view != null && !seen(view)) {
            // Asks the parents to scroll the view on screen at once, then lets 20 frames run so
            // layout catches up.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);   // scrolled to
            AppRun.pump(20);
        }
        assertTrue("seen: " + view, seen(view));
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Awaits the view showing that text. */
    public static void awaitText(Activity activity, int id, String expected) {
        TextView view = activity.findViewById(id);
        // The wait's result is ignored; the assertion below fails with the expected and the actual
        // text.
        AppRun.await(() -> expected.contentEquals(view.getText()) && view.isShown() && view.getHeight() > 0);
        org.junit.Assert.assertEquals(expected, text(view));
    }

    /** Opens the screen of that class the app started last, dropping the others. */
    public static Activity follow(Class<? extends Activity> cls) throws Exception {
        return AppRun.open(started(cls)).get();
    }

    /** Awaits the app starting a screen of that class (it may do so on a server's answer). */
    public static Intent started(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        AppRun.await(() -> {
            Intent next;
            // Drains started intents until a match; those of other classes are dropped, so a later
            // call never sees them.
            while (found[0] == null && (next = AppRun.nextStarted()) != null) {
                // getComponent() is null for an implicit intent; every intent read here is taken
                // to name its class.
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertNotNull(cls.getSimpleName() + " was started", found[0]);
        return found[0];
    }

    /** The list's row at that position once the list shows it. */
    public static View row(RecyclerView list, int position) {
        // Waits until the position is below the item count and has a laid-out holder, so itemView
        // below is never read from null.
        assertTrue("row " + position, AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list down (as a user does) until a view with that text shows; returns it. */
    public static View scrollTo(RecyclerView list, String text) {
        assertTrue(AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // At most 40 steps of a third of the list's height: a 600 px list moves 200 px a step,
        // 8000 px in all. The result may be null or still unseen; tap then fails on it.
        for (int i = 0; i < 40 && !seen(withText(list, text)); i++) {
            list.scrollBy(0, list.getHeight() / 3);
            AppRun.pump(20);
        }
        return withText(list, text);
    }

    /** The list row that holds the view. */
    public static View rowOf(View view) {
        // The view must lie inside a RecyclerView; otherwise the walk leaves the view tree and the
        // cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view under root with that id that a user sees, or null. */
    public static View shown(View root, int id) {
        if (root.getId() == id && seen(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A pager told to show another page scrolls there, frame by frame on the app's clock. */
    public static void settle(ViewPager pager) {
        // 20 frames of 50 ms give the pager 1 s of app time; computeScroll moves it one frame each
        // time.
        for (int frame = 0; frame < 20; frame++) {
            AppRun.advance(50);
            pager.computeScroll();
        }
    }

    /** The list row a user sees with that text (the tab's list once it shows). */
    public static View rowWith(View root, String text) {
        assertTrue(text, AppRun.await(() -> seenText(root, text) != null));
        return rowOf(seenText(root, text));
    }

    public static View seenText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && seen(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = seenText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root with that text (shown or not), or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Another user acts: a request to the stand-in with his own token; returns the status. */
    public static int as(String phone, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server() + path).openConnection();
        c.setRequestMethod(method);
        // Each call signs the phone in again at the store and sends that user's token.
        c.setRequestProperty("Authorization", "Bearer " + StandInServer.store().signIn(phone));
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode returns a 4xx status without throwing, so callers can assert on 404.
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }
}
