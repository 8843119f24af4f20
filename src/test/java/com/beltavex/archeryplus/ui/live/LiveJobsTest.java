package com.beltavex.archeryplus.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.archeryplus.ui.live.see.SeeLiveFragment;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMHub;
import io.rong.imlib.model.Message;
import server.Shapes;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.live.LiveTestSupport.HOST;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.THIRD;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.VIEWER;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.as;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.fragment;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.liveHome;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.lives;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.main;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.row;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tap;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.tapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of watching a personal live (reached from the main screen's live list): a gift needs
 * the diamonds it costs, an empty chat line is not sent, a guest is asked to sign in to follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveJobsTest {

    @Before
    public void setUp() {
        // The server address is set up before the store is reset, so no class reads it too early
        // and each test sees only the seed data.
        LiveTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppRun.pump(20);
    }

    /** The watch panel of the host's live, opened from the live list of the main screen given. */
    private static View watch(MainActivity main) throws Exception {
        // lives waits until the list holds exactly one row, which is the live the test just
        // created; tapOpens fails unless the tap started SeeLiveActivity.
        FragmentActivity see = (FragmentActivity) tapOpens(row(lives(liveHome(main), 1), 0), SeeLiveActivity.class);
        // The panel is the SeeLiveFragment child inside the fragment tagged "fragment".
        return fragment(see, "fragment", SeeLiveFragment.class).getView();
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    @Test
    public void giftRules_tooFewDiamondsSendsNothing() throws Exception {
        // The host's POST to weiguan creates the live; its broadcastId doubles as the chat room id
        // the later checks look up.
        String roomId = as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"直播\"}")).getString("broadcastId");
        // THIRD is seed user 10003, whose diamond balance the test expects to be 0, too few for
        // the chosen gift.
        View root = watch(main(THIRD));
        tap(root.findViewById(R.id.gift));
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = gifts.getContentView();
        RecyclerView giftList = content.findViewById(R.id.recycler_view);
        // Both the adapter count and the laid-out child count must reach 3 before getChildAt(2) is
        // safe to tap.
        assertTrue(AppRun.await(() -> giftList.getAdapter().getItemCount() == 3));
        assertTrue(AppRun.await(() -> giftList.getChildCount() == 3));
        tap(giftList.getChildAt(2));
        tap(content.findViewById(R.id.send));
        assertTrue(AppRun.await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast())));
        // A refused gift must leave the balance and the room's gift records unchanged.
        assertEquals(0, StandInServer.store().userByPhone(THIRD).getIntValue("diamond"));
        assertTrue(StandInServer.store().findAll("giftRecords", "roomId", roomId).isEmpty());
    }

    @Test
    public void watchRules_emptyChatIsRefusedAndAGuestMustSignInToFollow() throws Exception {
        String roomId = as(HOST, "POST", "weiguan", JSONObject.parseObject("{\"title\":\"直播\"}")).getString("broadcastId");
        final List<Message> hostGot = new ArrayList<>();
        // The host (seed user 10001) listens in the chat room, so a line that is wrongly sent
        // would land in hostGot.
        RongIMHub.Endpoint host = new RongIMHub.Endpoint("10001", hostGot::add);
        host.joinChatRoom(roomId);

        View root = watch(main(VIEWER));
        ((EditText) root.findViewById(R.id.et_input)).setText("   ");
        tap(root.findViewById(R.id.send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(hostGot.isEmpty());

        // signed out: following asks to sign in first and sends nothing
        AppRun.signIn(VIEWER, "10002");
        // Blanking the token after signing in makes the app treat the viewer as a guest.
        EditorShare.putString("token", "");
        // The main screen is built directly, since main() would sign in again and restore the
        // token.
        root = watch(Robolectric.buildActivity(MainActivity.class).setup().get());
        tap(root.findViewById(R.id.focus));
        Intent login = AppRun.nextStarted();
        assertNotNull(login);
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));
        // isback asks the login screen to return here instead of opening the main screen.
        assertTrue(login.getBooleanExtra("isback", false));
        assertTrue(root.findViewById(R.id.focus).isShown());
        // The host's followers must not gain user 10002.
        assertFalse(Shapes.has(StandInServer.store().userById("10001"), "followers", "10002"));
        host.disconnect();
    }
}
