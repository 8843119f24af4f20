package com.beltavex.archeryplus.discover.topic;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.fragment.MeInfoFragment;
import com.beltavex.archeryplus.fragment.MyTopicFragment;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.ShownViews;
import com.beltavex.archeryplus.ui.edu.CourseDetailActivity;
import com.beltavex.archeryplus.ui.edu.EduActivity;
import com.yanzhenjie.album.app.AlbumActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community tests' way through the app: the main screen signed in as seed user 10001, taps on
 * the views that show a text, the screens those taps start, and the device's photos.
 */
final class CommunityRun {

    private CommunityRun() {
    }

    /** The main screen as the app opens it after the login screen stored seed user 10001. */
    static MainActivity main() {
        StandInServer.reset();
        AppRun.signIn("13800000000", "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen is usable only once the signed-in user's homepage has loaded.
        assertTrue(AppRun.await(() -> DemoCache.getUserHomepage() != null));
        return main;
    }

    /**
     * As AppRun.await, for a condition that also waits on the app's own timers: the app's clock
     * moves on 100 ms at each step, bounded at 60 s of it.
     */
    static boolean awaitAdvancing(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each step, so at most 600 steps of 100 ms run, 60 s of
        // app time in all. The final check reports whether it held at the end.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            AppRun.advance(100);
        }
        return condition.getAsBoolean();
    }

    /** The visible, laid-out view showing exactly this text under root, or null. */
    static TextView find(View root, String text) {
        return find(root, text, 0);
    }

    /** As find, the one whose parent also holds a shown view with that id (0: any). */
    static TextView find(View root, String text, int besideId) {
        // The text must match the whole of getText(). With a besideId, the sibling is searched
        // from the parent down, so it may also sit deeper under the parent.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && shown(root)
                && (besideId == 0 || ((View) root.getParent()).findViewById(besideId) != null
                && shown(((View) root.getParent()).findViewById(besideId)))) {
            return (TextView) root;
        }
        // Depth-first in child order, so the first match in layout order wins when the same text
        // is shown twice.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text, besideId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until a view with this text is shown under the activity's window, swiping the shown
     * lists and scroll views up meanwhile as a user looks for it, and returns it.
     */
    static TextView shownText(Activity activity, String text) {
        return shownText(activity, text, 0);
    }

    static TextView shownText(Activity activity, String text, int besideId) {
        return shownText(activity, activity.getWindow().getDecorView(), text, besideId);
    }

    /** As shownText, the view inside within (a part of the screen, as a pager's page). */
    static TextView shownText(Activity activity, View within, String text, int besideId) {
        View root = activity.getWindow().getDecorView();
        // The non-short-circuit | runs both the swipe and the tick on every poll, even when a
        // swipe moved something. The trailing && false keeps that branch from ever ending the
        // wait, so only the find can end it.
        AppRun.await(() -> find(within, text, besideId) != null || (swipeUp(root) | tick(root)) && false);
        TextView view = find(within, text, besideId);
        assertNotNull("\"" + text + "\" is shown among " + texts(root, new ArrayList<>()), view);
        return view;
    }

    /** Waits until the view with that id is shown (swiping as shownText does), and taps it. */
    static void tap(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // Same polling shape as shownText. Each poll either finds the id or swipes and moves the
        // clock on once.
        AppRun.await(() -> byId(root, id) != null || (swipeUp(root) | tick(root)) && false);
        View view = byId(root, id);
        assertNotNull(activity.getResources().getResourceEntryName(id) + " is shown", view);
        tapView(view);
    }

    private static View byId(View root, int id) {
        if (root.getId() == id && shown(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byId(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Another user's request to the stand-in (method, path, JSON body or null), with that user's token. */
    static int request(String userId, String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server() + path).openConnection();
        c.setRequestMethod(method);
        // The token is issued by the store for userId, so the request acts as that user, not as
        // the signed-in one.
        c.setRequestProperty("Authorization", "Bearer " + StandInServer.store().issueToken(StandInServer.store().userById(userId)));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // Reading the status sends the request. The response body is not read.
        return c.getResponseCode();
    }

    private static List<String> texts(View root, List<String> out) {
        if (root instanceof TextView && shown(root) && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * The app's clock moves on 100 ms while the user looks, and the screen's next frame runs the
     * views' scroll animations (a pager's slide), as drawing the frame does.
     */
    private static boolean tick(View root) {
        // Runs the main looper's tasks that fall due within the next 100 ms, so posted delays and
        // timers fire.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        frame(root);
        return false;
    }

    private static void frame(View view) {
        // Nothing is drawn here, so computeScroll is called by hand to step Scroller-driven motion
        // such as a pager's slide.
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Swipes each shown list or scroll view under root up by half its height, if it can go on. */
    private static boolean swipeUp(View root) {
        if ((root instanceof RecyclerView || root instanceof ScrollView || root instanceof NestedScrollView)
                && shown(root) && root.canScrollVertically(1)) {
            // Returns without looking inside the scrolled view, so a list nested in it is swiped
            // only on a later poll.
            root.scrollBy(0, root.getHeight() / 2);
            return true;
        }
        boolean moved = false;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // |= rather than || so every sibling list is swiped on the same pass.
                moved |= swipeUp(((ViewGroup) root).getChildAt(i));
            }
        }
        return moved;
    }

    /** The list row (a list's child) that shows this text, once shown. */
    static View row(Activity activity, String text) {
        View view = shownText(activity, text);
        // The text must sit inside a RecyclerView row. The climb stops at the view whose parent is
        // the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view showing this text (the row or button holding it, as a finger would). */
    static void tap(Activity activity, String text) {
        tapView(shownText(activity, text));
    }

    /** Touches the middle of the view with a finger (down, then up) through its window. */
    static void touch(View view) {
        AppRun.reach(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up share one timestamp, so this is a tap, never a long press. The coordinates
        // are window-relative and go to the root view.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        AppRun.pump(50);
    }

    /** Taps the nearest clickable view from this one up. */
    static void tapView(View view) {
        View target = view;
        // Climbs to the nearest clickable ancestor. With none, the tap lands on the top view
        // reached.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        View tapped = target;
        AppRun.await(() -> {   // scrolled to, as a user does; a page may still be sliding in
            // Asks the enclosing scroll views to bring the whole view on screen at once. This is
            // repeated each poll because a sliding page can move it away again.
            tapped.requestRectangleOnScreen(new Rect(0, 0, tapped.getWidth(), tapped.getHeight()), true);
            // tick always returns false, so the wait ends only when ShownViews.seen holds.
            return ShownViews.seen(tapped) || tick(tapped.getRootView());
        });
        AppRun.tap(target);
    }

    /**
     * Laid out, visible up to the window, with a size, and inside the window or the scroll view
     * or list that holds it.
     */
    static boolean shown(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Rect rect = new Rect();
        // getGlobalVisibleRect is false for a view scrolled out of its container. Such a view
        // still counts as shown when its nearest scroll view or list is on screen, so swiping or
        // requestRectangleOnScreen can reach it.
        if (view.getGlobalVisibleRect(rect)) {
            return true;
        }
        for (View p = view; p.getParent() instanceof View; p = (View) p.getParent()) {
            View holder = (View) p.getParent();
            if (holder instanceof ScrollView || holder instanceof NestedScrollView || holder instanceof RecyclerView) {
                return holder.getGlobalVisibleRect(rect);
            }
        }
        return false;
    }

    /** The screen of that class the app started (others started before it are passed), opened. */
    static Activity follow(Class<? extends Activity> expected) throws Exception {
        Intent next = AppRun.nextStarted();
        // Intents started before the expected one are consumed here and are no longer returned by
        // AppRun.nextStarted.
        while (next != null && !expected.getName().equals(next.getComponent().getClassName())) {
            next = AppRun.nextStarted();
        }
        assertNotNull(expected.getSimpleName() + " was started", next);
        Activity activity = AppRun.open(next).get();
        // Keeps the starting intent so answer can hand the result back against it. The keys are
        // held weakly, so a recorded activity does not keep itself reachable.
        started.put(activity, next);
        return activity;
    }

    private static final java.util.Map<Activity, Intent> started = new java.util.WeakHashMap<>();

    /** Hands the answer of a finished screen to the one that started it for a result. */
    static void answer(Activity from, Activity to) {
        // `to` must have been opened through follow, since its starting intent is looked up from
        // that record.
        assertTrue(AppRun.await(to::isFinishing));
        shadowOf(from).receiveResult(started.get(to), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        AppRun.pump(50);
    }

    /** The first view of that type under root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup shown last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    /**
     * Me tab -> the entry with that id. The tab's rows are laid out by its own area
     * (fragment_meinfo), so the entry is tapped where it is.
     */
    static void meEntry(MainActivity main, int id) {
        tapView(main.findViewById(R.id.rb_me));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeInfoFragment) {
                // Taps the entry in every MeInfoFragment found.
                tapView(f.getView().findViewById(id));
            }
        }
    }

    /** The find tab's 推荐 -> 教学 全部: the teaching page. */
    static Activity teaching(MainActivity main) throws Exception {
        tapView(main.findViewById(R.id.rb_find));
        // Several sections may show "全部". The "教学" label with R.id.all beside it picks that
        // section's own entry.
        tapView(((View) shownText(main, "教学", R.id.all).getParent()).findViewById(R.id.all));
        return follow(EduActivity.class);
    }

    /** The teaching page's course with that title, opened. */
    static Activity course(MainActivity main, String title) throws Exception {
        tap(teaching(main), title);
        Activity course = follow(CourseDetailActivity.class);
        shownText(course, title);
        return course;
    }

    /**
     * Topic tab -> + -> 图片 (R.id.img) or 视频 (R.id.video) -> the first files of the album -> 完成:
     * the post editor the app opens.
     */
    static Activity picked(MainActivity main, int kind, int count, Class<? extends Activity> editor) throws Exception {
        // Granted before the album opens, so it can read the device's media without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tapView(main.findViewById(R.id.rb_topic));
        View feed = null;
        // The last MyTopicFragment found is used. If there is none, feed stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTopicFragment) {
                feed = f.getView();
            }
        }
        tapView(feed.findViewById(R.id.add));
        tapView(popup().findViewById(kind));
        Activity album = follow(AlbumActivity.class);
        GridView grid = first(album.getWindow().getDecorView(), GridView.class);
        // Taps the first count cells in order, so the picked files are the first count rows the
        // media provider returns.
        assertTrue(AppRun.await(() -> grid.getChildCount() >= count));
        for (int i = 0; i < count; i++) {
            tapView(grid.getChildAt(i));
        }
        // The label must match exactly: count picked, out of the 9 the album shows.
        tap(album, "完成(" + count + "/9)");
        return follow(editor);
    }

    private static final String[] MEDIA_COLUMNS = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION};

    /** Puts these pictures (w x h pixels each) into the device's photos, newest first. */
    static File[] photos(int... sizes) throws IOException {
        // sizes holds width, height pairs. An odd trailing value is dropped, e.g. 5 values give 2
        // pictures.
        File[] files = new File[sizes.length / 2];
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                Bitmap.createBitmap(sizes[2 * i], sizes[2 * i + 1], Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Values follow MEDIA_COLUMNS order. Each later file's date is one lower, so the first
            // is the newest.
            rows.add(new Object[]{files[i].getPath(), "image/png", files[i].length(), 1700000000L - i, 0L});
        }
        media(rows);
        return files;
    }

    /** Puts a video of that length into the device's videos. */
    static File video(long millis) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes only give the file a nonzero length. Its duration and frame come from
            // ShadowMediaMetadataRetriever for this path.
            out.write(new byte[4096]);
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[]{file.getPath(), "video/mp4", file.length(), 1700000000L, millis});
        media(rows);
        return file;
    }

    private static void media(List<Object[]> rows) {
        // Each call registers a new provider for MediaStore.AUTHORITY, so the rows of the latest
        // photos or video call are the ones queried.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Every query returns all rows in list order, whatever the uri, selection,
                // arguments or sort order.
                MatrixCursor cursor = new MatrixCursor(projection);
                for (Object[] row : rows) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Each projected column must be one of MEDIA_COLUMNS. Otherwise indexOf
                        // gives -1 and the lookup throws.
                        values[i] = row[Arrays.asList(MEDIA_COLUMNS).indexOf(projection[i])];
                    }
                    cursor.addRow(values);
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }
}
