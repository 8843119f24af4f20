package com.beltavex.archeryplus.ui.battle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.ShownViews;
import com.beltavex.archeryplus.ui.battle.battle.BattleUsPhoneActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import io.socket.client.Socket;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the battle job tests: the app from its main screen (user 10001), the other
 * player (user 10002) through the stand-in's routes, and waits for what the screens show.
 */
final class BattleSteps {

    static final String ME = "10001";
    static final String OTHER = "10002";
    static final String OTHER_ROOM = "二号的房间";
    static final String MY_ROOM = "一号的房间";

    private String otherToken;
    private MainActivity main;

    /** Signed in as the login screen stores it, the main screen open, its socket connected. */
    void openMain() {
        StandInServer.reset();
        DemoCache.setBow(null); // no bow picked yet (the bow picker of an earlier test keeps one)
        AppRun.signIn("13800000000", ME);
        otherToken = StandInServer.store().signIn("13800000001");
        // Granted before the main screen is built, so it starts with these permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // setup() takes the main screen through create, start and resume, so the wait below begins
        // with it showing.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start's own work: init-config's socketUrl opens the battle socket, the homepage is kept
        assertTrue("battle socket connected", AppRun.await(() -> ArcheryApp.getInstance().getSocket() != null
                && ArcheryApp.getInstance().getSocket().connected() && DemoCache.getUserHomepage() != null));
    }

    /**
     * Screens of a test are not destroyed: its socket is closed and the bus replaced, so they
     * hear nothing of the next test.
     */
    void dropSocketAndBus() throws Exception {
        Socket socket = ArcheryApp.getInstance().getSocket();
        if (socket != null) {
            // Listeners are removed before the disconnect, so this test's screens see neither the
            // disconnect nor anything the socket gets afterwards.
            socket.off();
            socket.disconnect();
        }
        // EventBus.getDefault() builds a new bus when this static field is null. Subscribers
        // registered by this test's screens stay on the old bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Home tab -> 对战: the room list. */
    Activity rooms() throws Exception {
        AppRun.tap(main.findViewById(R.id.tv_go_duizhan));
        return open(BattleRoomActivity.class);
    }

    /** The room list's "create room": the form. */
    Activity roomForm() throws Exception {
        AppRun.tap(rooms().findViewById(R.id.create_room));
        return open(CreateRoomActivity.class);
    }

    /** My phone room (grab six or best of three) made with the form and the pre-check: its battle screen. */
    Activity myPhoneRoom(boolean bestOfThree) throws Exception {
        Activity create = roomForm();
        ((TextView) create.findViewById(R.id.et_room_name)).setText(MY_ROOM);
        if (bestOfThree) {
            // The rule is picked from the form list's second row. Its dialog's item 1 is best of
            // three.
            AppRun.tap(rowAt(create.findViewById(R.id.recycler_view), 1));
            AlertDialog rules = (AlertDialog) AppRun.dialog();
            AppRun.reach(rules.getListView().getChildAt(1));
            shadowOf(rules).clickOnItem(1); // 三组6箭
        }
        AppRun.tap(create.findViewById(R.id.create_phone));
        // The pre-check screen must be passed before the battle screen is started.
        AppRun.tap(open(BattlePreCheckActivity.class).findViewById(R.id.start));
        return battleScreen(BattleUsPhoneActivity.class);
    }

    /** My phone room with the other player in and ready, started: round 1 is being shot. */
    Activity startedBattle(boolean bestOfThree) throws Exception {
        Activity battle = myPhoneRoom(bestOfThree);
        otherJoinsMyRoom();
        // The start button enables only once the other player is in and ready. The "time" stage
        // shows that round 1 has begun.
        asOther("room/ready-to-start", roomBody());
        assertTrue(AppRun.await(() -> battle.findViewById(R.id.btn_start).isEnabled()));
        AppRun.tap(battle.findViewById(R.id.btn_start));
        assertTrue(AppRun.await(() -> stage(battle, "time") != null));
        return battle;
    }

    /** Best of three, won 2:0 on rounds; "结束比赛" on the score page: the result page. */
    Fragment gameWonOnRounds() throws Exception {
        Activity battle = startedBattle(true);
        int roomId = roomId();
        // Round 1 is 10+9+X, with X as 10, so 29 beats 27. Round 2 is 30 against 24. That gives
        // results [2,0].
        playRound(battle, 1, "[9,9,9]", "10", "9", "X");
        // The next round opens only after my score page's next and the other's prepare.
        AppRun.tap(stage(battle, "score").getView().findViewById(R.id.next));
        asOther("room/prepare", roomBody());
        assertTrue(AppRun.await(() -> stage(battle, "time") != null));
        playRound(battle, 2, "[8,8,8]", "10", "10", "10");
        assertEquals(6, room(roomId).getIntValue("stage"));
        assertEquals("[2,0]", room(roomId).getJSONArray("results").toJSONString());
        TextView next = stage(battle, "score").getView().findViewById(R.id.next);
        // The score page's button reads 结束比赛 only once the match is decided.
        assertEquals("结束比赛", next.getText().toString());
        AppRun.tap(next);
        assertTrue(AppRun.await(() -> stage(battle, "end") != null && stage(battle, "end").getView() != null));
        return stage(battle, "end");
    }

    /** A round: I end shooting, take the snapshot and submit my arrows; the other submits theirs. */
    void playRound(Activity battle, int round, String otherScores, String... arrows) throws Exception {
        int roomId = roomId();
        AppRun.tap(battle.findViewById(R.id.btn_jifen));
        Fragment submit = snapshot(battle, roomId, round);
        keys(submit, arrows);
        AppRun.tap(submit.getView().findViewById(R.id.submmit));
        // my score page listens before the other's scores come
        assertTrue(AppRun.await(() -> room(roomId).getJSONArray("scores").getJSONObject(round - 1).get("owner") != null
                && stage(battle, "score") != null && stage(battle, "score").isResumed()));
        // The other player finishes shooting before submitting. Their body adds round and scores
        // to the room id.
        asOther("room/finish-shooting", roomBody());
        JSONObject body = roomBody();
        body.put("round", round);
        body.put("scores", JSON.parseArray(otherScores));
        asOther("room/submit-score", body);
        // Next enables only when both players' scores are in.
        assertTrue(AppRun.await(() -> stage(battle, "score").getView().findViewById(R.id.next).isEnabled()));
    }

    /** The submit stage's snapshot dialog: the pusher's picture taken and sent; the score keys then show. */
    static Fragment snapshot(Activity battle, int roomId, int round) {
        // Waits for the submit stage and for the capture dialog, down to its commit button.
        assertTrue(AppRun.await(() -> stage(battle, "submit") != null && AppRun.dialog() != null
                && AppRun.dialog().findViewById(R.id.commit) != null));
        Dialog capture = AppRun.dialog();
        // The picture is taken (start) before it is sent (commit).
        AppRun.tap(capture, R.id.start);
        AppRun.tap(capture, R.id.commit);
        Fragment submit = stage(battle, "submit");
        assertTrue(AppRun.await(() -> {
            JSONArray shots = room(roomId).getJSONArray("screenshoot");
            // The size check comes first, so index round - 1 exists before it is read. A non-empty
            // owner marks this round's picture as stored.
            return shots != null && shots.size() >= round && !shots.getJSONObject(round - 1).getString("owner").isEmpty()
                    && submit.getView().findViewById(R.id.score_keybord).isShown();
        }));
        return submit;
    }

    void otherJoinsMyRoom() throws Exception {
        JSONObject join = roomBody();
        join.put("bowCategory", "传统");
        join.put("allowedDistance", JSON.parseArray("[18]"));
        asOther("room/join-room", join);
    }

    void otherConcedes() throws Exception {
        asOther("room/admit-defeat", roomBody());
    }

    /** The other player opens a room for traditional bows at that distance, with or without a password. */
    int otherCreatesRoom(String password, int distance) throws Exception {
        return otherCreatesRoom(OTHER_ROOM, password, distance);
    }

    int otherCreatesRoom(String name, String password, int distance) throws Exception {
        // Grab six, classic mode, traditional bows only. Name, distance and password are added
        // below.
        JSONObject body = JSON.parseObject("{\"rule\":\"grab6\",\"mode\":\"classic\",\"bowCategory\":\"传统\",\"allowedBow\":[\"传统\"]}");
        body.put("roomName", name);
        body.put("allowedDistance", JSON.parseArray("[" + distance + "]"));
        // needPassword follows whether a password is given. A null password is sent as it is.
        body.put("needPassword", password != null);
        body.put("password", password);
        return asOther("room/create-room", body).getIntValue("roomId");
    }

    /** The other player calls a route of the server; answers the body as JSON (or null). */
    JSONObject asOther(String path, Object body) throws Exception {
        return post(otherToken, path, body);
    }

    static JSONObject post(String userToken, String path, Object body) throws Exception {
        // The path is appended as is, so the routes here have no leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server() + path).openConnection();
        c.setRequestMethod("POST");
        // The token goes in Authorization without any scheme in front.
        c.setRequestProperty("Authorization", userToken);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
        // 204 has no body, so null is answered.
        if (c.getResponseCode() == 204) {
            return null;
        }
        // For 400 and above getInputStream throws, so the error stream carries the body.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            String text = bytes.toString("UTF-8");
            // An empty body also answers null.
            return text.isEmpty() ? null : JSON.parseObject(text);
        }
    }

    // ---- the stand-in's store ----

    static JSONObject room(int roomId) {
        // Linear scan of the store's rooms. Answers null when no room has that id.
        for (JSONObject room : StandInServer.store().list("battleRooms")) {
            if (room.getIntValue("roomId") == roomId) {
                return room;
            }
        }
        return null;
    }

    /** The room made last. */
    static int roomId() {
        java.util.List<JSONObject> rooms = StandInServer.store().list("battleRooms");
        // The last entry of the list is taken as the newest. With no rooms this throws
        // IndexOutOfBoundsException.
        return rooms.get(rooms.size() - 1).getIntValue("roomId");
    }

    static JSONObject roomBody() {
        return roomBody(roomId());
    }

    static JSONObject roomBody(int roomId) {
        JSONObject body = new JSONObject();
        body.put("roomId", roomId);
        return body;
    }

    // ---- screens ----

    /** The next screen of that class the app starts (others started meanwhile are passed over), opened. */
    static Activity open(Class<? extends Activity> cls) throws Exception {
        return AppRun.open(started(cls)).get();
    }

    /** The battle screen the app starts, once its waiting stage listens to the room's events. */
    static Activity battleScreen(Class<? extends Activity> cls) throws Exception {
        Activity battle = open(cls);
        // The join stage listens to the room's events only once resumed, so the wait is for that.
        assertTrue(AppRun.await(() -> stage(battle, "join") != null && stage(battle, "join").isResumed()));
        return battle;
    }

    static Intent started(Class<?> cls) {
        // A one-element array lets the lambda keep the match.
        Intent[] found = new Intent[1];
        AppRun.await(() -> {
            // Started screens of other classes are taken off the queue and dropped. The loop stops
            // at the first match, so later starts stay queued.
            for (Intent next; found[0] == null && (next = AppRun.nextStarted()) != null; ) {
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // Fails when the wait ended without a match.
        assertNotNull(cls.getSimpleName() + " was started", found[0]);
        return found[0];
    }

    static Fragment stage(Activity battle, String tag) {
        return ((FragmentActivity) battle).getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The room list's row showing that room name, once the list has it. */
    static View roomRow(Activity rooms, String name) {
        View[] row = new View[1];
        // Each retry calls findRow again, which scrolls one more group into view.
        assertTrue("room " + name + " listed", AppRun.await(() -> (row[0] = findRow(rooms, name)) != null));
        return row[0];
    }

    /** I tap the room's row and answer the way-to-join dialog (手机加入 confirm, 扫码加入 cancle). */
    static void tapRoom(Activity rooms, String name, int button) {
        AppRun.tap(roomRow(rooms, name));
        AppRun.tap(dialogSaying("选择对战方式"), button);
    }

    static View groupOf(Activity rooms, int position) {
        return rowAt(rooms.findViewById(R.id.recycler_view), position);
    }

    static int rowCount(Activity rooms) {
        RecyclerView groups = rooms.findViewById(R.id.recycler_view);
        int n = 0;
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            // Counts the rooms of all groups. rowAt scrolls each group in so its inner list is
            // bound.
            n += ((RecyclerView) rowAt(groups, g).findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        }
        return n;
    }

    /** The room's row as the list shows it (its groups scrolled to one by one), or null. */
    private static View findRow(Activity rooms, String name) {
        RecyclerView groups = rooms.findViewById(R.id.recycler_view);
        // The adapter is null until the list is loaded; the loop then answers null.
        for (int g = 0; groups.getAdapter() != null && g < groups.getAdapter().getItemCount(); g++) {
            RecyclerView.ViewHolder group = groups.findViewHolderForAdapterPosition(g);
            if (group == null) {
                // Scrolls and answers null. The caller's wait retries after layout, when the group
                // is bound.
                groups.scrollToPosition(g);   // the next look finds it
                return null;
            }
            RecyclerView inner = group.itemView.findViewById(R.id.recycler_view);
            for (int i = 0; i < inner.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = inner.findViewHolderForAdapterPosition(i);
                // Rows not bound yet come back null and are passed over.
                if (row != null && hasText(row.itemView, name)) {
                    return row.itemView;
                }
            }
        }
        return null;
    }

    /** The dialog showing that view, once it shows. */
    static Dialog dialogWith(int id) {
        assertTrue(AppRun.await(() -> AppRun.dialog() != null && AppRun.dialog().findViewById(id) != null));
        return AppRun.dialog();
    }

    /** The dialog showing that text, once it shows. */
    static Dialog dialogSaying(String text) {
        assertTrue(text, AppRun.await(() -> AppRun.dialog() != null && hasText(AppRun.dialog().getWindow().getDecorView(), text)));
        return AppRun.dialog();
    }

    /** Whether the tip shows, the app's clock moving on while the tip before it leaves. */
    static boolean snackbar(Activity activity, String text) {
        // advance() always answers false. The wait keeps going while the clock moves 100 ms per
        // try, until the text shows or time runs out.
        return AppRun.await(() -> hasText(activity.getWindow().getDecorView(), text) || advance());
    }

    /** Whether the tip has left, the app's clock moving on meanwhile. */
    static boolean gone(Activity activity, String text) {
        return AppRun.await(() -> !hasText(activity.getWindow().getDecorView(), text) || advance());
    }

    private static boolean advance() {
        AppRun.advance(100);
        return false;
    }

    /** Taps the keys of the score keyboard in the submit stage. */
    static void keys(Fragment submit, String... keys) {
        RecyclerView board = submit.getView().findViewById(R.id.score_keybord).findViewById(R.id.recycler_view);
        for (String key : keys) {
            boolean found = false;
            // Each key taps the first board item holding exactly that text. Keys are tapped in the
            // order given.
            for (int i = 0; i < board.getAdapter().getItemCount() && !found; i++) {
                View item = rowAt(board, i);
                if (hasText(item, key)) {
                    AppRun.tap(item);
                    found = true;
                }
            }
            assertTrue("key " + key, found);
        }
    }

    /** Taps the bow's tile (tiles show the bow's picture, in the order of R.array.bowtype). */
    static void pickBow(Activity bows, String bow) {
        RecyclerView grid = bows.findViewById(R.id.recycler_view);
        // The tile position is the bow's index in R.array.bowtype.
        int position = Arrays.asList(bows.getResources().getStringArray(R.array.bowtype)).indexOf(bow);
        AppRun.tap(rowAt(grid, position));
        assertEquals(bow, ((SelectBowActivity) bows).bow.getText().toString());
    }

    /** The list's row at position as the list shows it in its window (scrolled to it, as a user does). */
    static View rowAt(RecyclerView list, int position) {
        View[] row = new View[1];
        assertTrue("row " + position + " of " + ShownViews.name(list), AppRun.await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // Scrolls only when the adapter already has that position. Otherwise the wait lets the
            // list grow.
            if (holder == null && list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            return holder != null && (row[0] = holder.itemView) != null;
        }));
        return row[0];
    }

    static boolean hasText(View view, String text) {
        // Exact match of the whole text, not a substring. Spans are ignored by contentEquals.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search through all children, visible or not.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
