package com.beltavex.archeryplus.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.ShownViews;
import com.beltavex.archeryplus.ui.edu.LiveAndEduActivity;
import com.ksyun.media.player.KSYTextureView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import io.rong.imlib.RongIMHub;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Helpers of the live-area tests on top of AppRun: the main screen of a signed-in user, the way to
 * the live list (home tab -> 直播 -> 直播与教学), taps that start a screen, and another user's calls
 * to the stand-in's routes.
 */
public final class LiveTestSupport {

    /**
     * Seed phones: per main() below, 1380000000N signs in as user 1000(N+1), so HOST is 10001,
     * VIEWER 10002 and THIRD 10003, the ids the tests check.
     */
    public static final String HOST = "13800000000";
    public static final String VIEWER = "13800000001";
    public static final String THIRD = "13800000002";

    private LiveTestSupport() {
    }

    /** Fresh stand-in data, before any class reads the server address. */
    public static void startServer() {
        AppRun.server();
        StandInServer.reset();
    }

    /** Signs in (seed phone 1380000000N is user 1000(N+1)) and opens the main screen. */
    public static MainActivity main(String phone) {
        AppRun.signIn(phone, StandInServer.store().userByPhone(phone).getString("userId"));
        // setup() takes the activity through create, start and resume, so its views exist and are
        // attached when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home tab's 直播 entry: the live and teaching home. */
    static FragmentActivity liveHome(MainActivity main) throws Exception {
        return (FragmentActivity) tapOpens(main.findViewById(R.id.tv_go_zhibo), LiveAndEduActivity.class);
    }

    /** The list of lives on the live home, once it shows n rows. */
    static RecyclerView lives(FragmentActivity home, int n) {
        RecyclerView list = home.getSupportFragmentManager().findFragmentByTag("lives").getView().findViewById(R.id.recycler_view);
        // The row count must equal n exactly, and at least one row must be laid out, since a count
        // alone does not mean a row was drawn yet.
        assertTrue("rows: " + list.getAdapter().getItemCount(), AppRun.await(() -> list.getAdapter().getItemCount() == n && list.getChildCount() > 0));
        return list;
    }

    /** The row of the list at that position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView only holds view holders for laid-out positions, so the row is scrolled to
        // first and then awaited.
        list.scrollToPosition(position);
        assertTrue(AppRun.await(() -> list.findViewHolderForAdapterPosition(position) != null));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row has to overlap the list's visible height, not just exist as a holder.
        assertTrue("row " + position + " shown", row.isShown() && row.getBottom() > 0 && row.getTop() < list.getHeight());
        return row;
    }

    /** Taps the view, then opens the screen the tap started, which must be of that class. */
    public static Activity tapOpens(View view, Class<? extends Activity> cls) throws Exception {
        // Empties the queue of started intents, so the one read after the tap can only come from
        // the tap.
        while (AppRun.nextStarted() != null) {
            // drop what was started before the tap
        }
        tap(view);
        Intent intent = AppRun.nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return AppRun.open(intent).get();
    }

    /** Taps the view once a user sees it: shown, sized and wholly inside the window (see ShownViews.seen). */
    public static View tap(View view) {
        assertNotNull("tapped view exists", view);
        // Runs the screen's slides before tapping, so the tap lands where the settled layout has
        // put the view.
        settled(view);
        AppRun.tap(view);
        return view;
    }

    /**
     * Whether the view is seen once the screen's slides have run: a pager going to a tapped tab's
     * page, a refresh header going back. They run in drawn frames on the app's clock, which the
     * tests neither draw nor move; here the frames are drawn, for at most 2 s of that clock.
     */
    private static boolean settled(View view) {
        View root = view.getRootView();
        Canvas frames = null;
        // 40 frames of 50 ms each make the 2 s limit. The loop stops early once the view is seen.
        for (int frame = 0; frame < 40 && !ShownViews.seen(view); frame++) {
            AppRun.advance(50);
            // The bitmap can only be made once the root has a size, and it is made once and reused
            // for every frame.
            if (frames == null && root.getWidth() > 0 && root.getHeight() > 0) {
                frames = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            }
            if (frames != null) {
                root.draw(frames);
            }
        }
        return ShownViews.seen(view);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shows(View root, int id, String text) {
        TextView view = root.findViewById(id);
        // contentEquals compares the characters, so styled (spanned) text still matches a plain
        // string.
        return view.isShown() && text.contentEquals(view.getText());
    }

    /** The fragment the screen shows under that tag, or its child fragment of that class. */
    static Fragment fragment(FragmentActivity screen, String tag, Class<? extends Fragment> child) {
        Fragment parent = screen.getSupportFragmentManager().findFragmentByTag(tag);
        if (child == null) {
            return parent;
        }
        // Answers null when no child of that class is there.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (child.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The address a stand-in player (KSYTextureView) was given. */
    public static String playing(View player) {
        try {
            // Reads private fields by these exact names, first "player" on the view and then
            // "playback" inside it. Renaming either breaks this.
            Object playback = field(field(player, "player"), "playback");
            return (String) playback.getClass().getMethod("getDataSource").invoke(playback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the text (a tab, a button) where the app listens for it: the text or the nearest parent with a click listener. */
    public static void tapText(View root, String text) {
        assertTrue("shown: " + text, AppRun.await(() -> withText(root, text) != null));
        View view = withText(root, text);
        // Climbs to the nearest ancestor with a click listener. With none, it stops at the root
        // and taps that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The first shown TextView under the view with that text, or null. */
    public static TextView withText(View root, String text) {
        // Depth-first, in child order, so the first match wins. Hidden TextViews never match.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The stand-in players (KSYTextureView) under the view, in the order of the view tree. */
    static List<View> players(View root) {
        List<View> out = new ArrayList<>();
        // A player's own children are not searched.
        if (root instanceof KSYTextureView) {
            out.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(players(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Another user (an Endpoint in the chat room) says text there, sent as the app's screens build a chat line. */
    static void say(RongIMHub.Endpoint user, String roomId, String text) {
        JSONObject u = StandInServer.store().userById(user.getUserId());
        TextMessage line = TextMessage.obtain(text);
        // The extra is JSON holding only the sender's level, and the user info carries the stored
        // username with no portrait.
        line.setExtra(new JSONObject().fluentPut("level", u.getIntValue("level")).toJSONString());
        line.setUserInfo(new UserInfo(user.getUserId(), u.getString("username"), null));
        user.send(Message.obtain(roomId, Conversation.ConversationType.CHATROOM, line));
    }

    /** The rows of a chat list that show text, laid out and seen. */
    static int chatRows(RecyclerView list, String text) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Counts only rows currently laid out, so lines scrolled off the list are not counted.
            if (ShownViews.seesText(list.getChildAt(i), text)) {
                n++;
            }
        }
        return n;
    }

    /** The texts a danmaku view, laid out and seen, draws in its next frame. */
    static List<String> danmaku(View view) {
        // Bitmap.createBitmap refuses a zero width or height, which is why the view has to be seen
        // and sized first.
        assertTrue("danmaku seen", ShownViews.seen(view));
        final List<String> texts = new ArrayList<>();
        // Only drawText(String, x, y, Paint) is recorded. Text drawn through other drawText
        // overloads is not collected.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Another user (by seed phone) calls a route of the stand-in; answers the body as JSON. */
    public static JSONObject as(String phone, String method, String path, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server() + path).openConnection();
        c.setRequestMethod(method);
        // Each call signs the phone in again and sends that token as the bearer.
        c.setRequestProperty("Authorization", "Bearer " + StandInServer.store().signIn(phone));
        if (body != null) {
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status of 400 or more fails here. getInputStream would throw for those codes in any
        // case.
        assertTrue(method + " " + path + ": " + c.getResponseCode(), c.getResponseCode() < 400);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            String text = bytes.toString("UTF-8").trim();
            // An empty body or one that is not a JSON object answers null.
            return text.startsWith("{") ? JSON.parseObject(text) : null;
        }
    }
}
