package com.beltavex.archeryplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.ui.ShownViews;
import com.beltavex.archeryplus.util.tool.EditorShare;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Small helpers shared by the start and the tests: the stand-in server, the main looper driven
 * in step with the network, and the screens the app starts.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the stand-in server (once per JVM); the app reads its address from "archery.server". */
    public static String server() {
        return StandInServer.ensureStarted();
    }

    /**
     * Runs what is due on the main looper, for realMillis of wall time, without moving the app's
     * clock: answers from the server (other threads) are delivered meanwhile.
     */
    public static void pump(long realMillis) {
        // idle() runs only the tasks already due. The sleep gives the network threads time to post
        // their answers, and the next pass runs them.
        long end = System.currentTimeMillis() + realMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs the main looper until the condition holds (answers come from other threads), bounded by
     * 60 s of real time so that a slow, shared machine still gets there; returns the condition.
     */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    /**
     * Waits until the app's requests are all answered and the answers run on the main looper, so
     * that none reaches the screens of the test after (bounded as await).
     */
    public static void settle() throws ReflectiveOperationException {
        // Requires getApiService() to be a Retrofit proxy whose handler keeps the Retrofit in a
        // field. That Retrofit's OkHttp dispatcher counts the calls still in flight.
        Object handler = Proxy.getInvocationHandler(HttpManager.getInstance().getApiService());
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (field.getType() == Retrofit.class) {
                field.setAccessible(true);
                Dispatcher calls = ((OkHttpClient) ((Retrofit) field.get(handler)).callFactory()).dispatcher();
                // Zero calls alone is not enough, because an answer may still wait on the main
                // looper; hence the idle check too.
                await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle());
            }
        }
    }

    /**
     * Signs in as the login screen stores it (the app past its first start, the token and user id
     * saved), with the stand-in's token for that phone.
     */
    public static void signIn(String phone, String userId) {
        server();
        EditorShare.putFirst(false);
        ArcheryApp.getInstance().init();
        // Cleared so that only the token and user id stored below remain from this sign-in.
        DemoCache.setLoginBean(null);
        DemoCache.token = "";
        EditorShare.putString("token", StandInServer.store().signIn(phone));
        EditorShare.putString("userId", userId);
        // Drains the queue of started intents, so nextStarted returns only screens started after
        // the sign-in.
        while (nextStarted() != null) {
            // drop screens started before
        }
    }

    /** Moves the app's clock on by millis, 100 ms at a time, pumping the network at each step. */
    public static void advance(long millis) {
        // Runs in steps of at most 100 ms, so 250 ms goes as 100, 100 and 50. This lets timers and
        // server answers interleave as they would in real time.
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
            pump(20);
        }
    }

    /** The next screen the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the screen an intent names. */
    public static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts, resumes and shows the activity. The pump lets its first
        // requests come back.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        pump(50);
        return controller;
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the view with that id in the dialog (see tap). */
    public static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** Taps the view as a user does: scrolled into sight, once he sees it (see reach). */
    public static void tap(View view) {
        reach(view);
        view.performClick();
        pump(50);
    }

    /**
     * Scrolls the view into sight as a user does (its list or scroll view) and checks that he sees
     * it (ShownViews.seen: shown, with a size and wholly inside its window), else the test fails
     * saying why.
     */
    public static void reach(View view) {
        if (view != null && !ShownViews.seen(view)) {
            // immediate=true scrolls at once, without animation.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            await(() -> ShownViews.seen(view));   // it may come with a server's answer
        }
        String why = ShownViews.why(view);
        if (why != null) {
            throw new AssertionError("tapped view not seen: "
                    + (view == null ? "" : screen(view) + ": " + ShownViews.name(view) + ": ") + why);
        }
    }

    /** The screen the view is on, and whether it is in a window of its own (a dialog or popup). */
    private static String screen(View view) {
        android.content.Context c = view.getContext();
        // A view's context may be a wrapper, as for a dialog. Unwrapping it finds the activity, if
        // there is one.
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            return c.getClass().getSimpleName();
        }
        // A root other than the activity's decor view means the view sits in a window of its own.
        boolean own = ((Activity) c).getWindow().getDecorView() != view.getRootView();
        return c.getClass().getSimpleName() + (own ? " (" + view.getRootView().getClass().getSimpleName() + ")" : "");
    }

    /**
     * The object the stand-in's object store keeps for an uploaded file's address
     * ("http://bucket.host/key", as the upload code builds it), or null.
     */
    public static JSONObject uploaded(String url) {
        if (url == null || !url.startsWith("http")) {
            return null;
        }
        URI uri = URI.create(url);
        return StandInServer.store().find("ossObjects", "path", uri.getHost().split("\\.")[0] + uri.getPath());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
