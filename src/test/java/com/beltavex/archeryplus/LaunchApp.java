package com.beltavex.archeryplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Starts the app the way a person does here: the stand-in server, then the manifest's launcher
 * screen under Robolectric (Application.onCreate first). It agrees to the first-run terms, lets
 * the splash screen run its request, image and countdown, and follows the app from screen to
 * screen (the guide is passed with its skip button) until one stays. It prints each screen, the
 * view tree of the last one, and writes screenshots: target/launch-splash.png (the splash with
 * its countdown) and target/launch-app.png (the screen reached). -Dapp.runSeconds keeps the
 * last screen running that long.
 *
 * Not matched by surefire's default includes, so `mvn test` skips it. Run it with
 *   mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")   // a phone-sized window
public class LaunchApp {

    @BeforeClass
    public static void startServer() {
        System.out.println("[launch] stand-in server: " + AppRun.server());
    }

    @Test
    public void launch() throws Exception {
        // The query is limited to this app's package, so library launchers are ignored.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        // If the manifest has several launchers, the first match is used.
        String name = found.get(0).activityInfo.name;
        System.out.println("[launch] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("[launch] launcher activity: " + name);
        intent.setClassName(RuntimeEnvironment.getApplication(), name);

        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the launcher activity " + name + " is not in the build yet (pom excludes)");
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        // Lets the first frame, the first answers and any first-run dialog come up.
        AppRun.pump(100);
        Activity activity = controller.get();

        // The dialog only shows on a first run; otherwise this is null and the flow goes straight
        // on.
        Dialog consent = AppRun.dialog();
        if (consent != null) {
            System.out.println("[launch] first-run dialog: "
                    + ((TextView) consent.findViewById(R.id.content)).getText());
            AppRun.tap(consent, R.id.confirm);
            System.out.println("[launch] agreed");
        }
        // The splash requests are answered before the app's clock moves on (a fast network).
        AppRun.pump(1500);

        // At most 5 screen changes are followed, so screens that keep starting each other cannot
        // loop forever.
        int screens = 0;
        Intent next = null;
        boolean splashShot = false;
        // App-clock time spent on the current screen, capped at 15000 ms (30 steps of 500).
        long waited = 0;
        while (screens < 5) {
            // Let the screen run (timers, countdown) until it starts another one.
            while (next == null && !activity.isFinishing() && waited < 15000) {
                // Each 500 ms is moved 100 ms at a time, with the network pumped between steps.
                AppRun.advance(500);
                waited += 500;
                next = AppRun.nextStarted();
                // Taken once, when the countdown shows its last second, so the splash image has
                // loaded by then.
                if (!splashShot && activity.getClass().getSimpleName().equals("SplashActivity")
                        && countingDown(activity)) {
                    render(activity.getWindow().getDecorView(), new File("target/launch-splash.png"));
                    splashShot = true;
                }
            }
            // Catches a screen started when the wait loop never ran (the activity was already
            // finishing).
            if (next == null) {
                next = AppRun.nextStarted();
            }
            if (next == null) {
                break;
            }
            System.out.println("[launch] " + activity.getClass().getSimpleName() + " -> "
                    + next.getComponent().getShortClassName());
            // open() needs an explicit component in the intent, as intents built with a class
            // have.
            controller = AppRun.open(next);
            activity = controller.get();
            screens++;
            next = null;
            // The 15 s budget starts again for each new screen.
            waited = 0;
            // The guide is skipped with its button. If the tap starts nothing at once, the next
            // round's wait loop picks it up.
            if (activity.getClass().getSimpleName().equals("GuideActivity")) {
                dump(activity.getWindow().getDecorView(), "  ");
                activity.findViewById(R.id.guide_skip).performClick();
                AppRun.pump(50);
                next = AppRun.nextStarted();
            } else {
                // Give the screen its first requests, then stop following.
                AppRun.pump(1000);
                // A screen that starts nothing within 1 s of real time and 500 ms of app clock is
                // taken as the one reached.
                AppRun.advance(500);
                next = AppRun.nextStarted();
                if (next == null) {
                    break;
                }
            }
        }

        // In seconds; the default of 0 skips the loop. Each round moves the app clock 100 ms and
        // takes at least 20 ms of real time, so the two clocks need not match.
        long runMillis = Long.getLong("app.runSeconds", 0L) * 1000L;
        long end = System.currentTimeMillis() + runMillis;
        while (System.currentTimeMillis() < end) {
            AppRun.advance(100);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("[launch] reached: " + activity.getClass().getName());
        System.out.println("[launch] window " + decor.getWidth() + "x" + decor.getHeight() + ", view tree:");
        dump(decor, "  ");
        // -Dapp.screenshot overrides the output path.
        render(decor, new File(System.getProperty("app.screenshot", "target/launch-app.png")));
    }

    /** The splash screen's countdown is at its last second ("1s 跳过"), its image loaded by then. */
    private static boolean countingDown(Activity activity) {
        // (?s) lets "." match line breaks, so "1s" followed by a new line and more text still
        // matches.
        View view = activity.findViewById(R.id.skip);
        return view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().matches("(?s)1s.*");
    }

    private static void dump(View v, String indent) {
        // Invisible and gone views are skipped with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws a RuntimeException for ids made at runtime; those
                // are printed without an id.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // generated id
            }
        }
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static void render(View decor, File file) {
        try {
            // createBitmap throws for a zero width or height (a window not yet laid out).
            // Throwable is caught so a failed screenshot never fails the run.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The absolute file is used so that a bare relative name still has a parent to create.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[launch] screenshot: " + file.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("[launch] screenshot failed: " + t);
        }
    }

    /** Plain Java entry point: the stand-in server, then the Robolectric run through JUnitCore. */
    public static void main(String[] args) {
        // A value given on the command line is kept; only a missing one is set to false.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // The exit status (0 for success, 1 for failure) lets exec report the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
