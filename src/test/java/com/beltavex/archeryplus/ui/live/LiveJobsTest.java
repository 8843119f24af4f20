package com.beltavex.archeryplus.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.gift.Gift;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.presenter.impl.LivePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SendGiftPresenterImpl;
import com.beltavex.archeryplus.view.LiveLoadView;
import com.beltavex.archeryplus.view.SendGiftView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.beltavex.archeryplus.ui.live.LiveTestSupport.await;
import static com.beltavex.archeryplus.ui.live.LiveTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs of the live area against the stand-in server: start and stop a personal live (66), the
 * host's received-gift page (67), the end screen of a personal live (72), and the rules of
 * sending a gift.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /** What the live screen hears from LivePresenterImpl. */
    static class LiveAnswers implements LiveLoadView {
        LiveEntity started;
        boolean stopped;
        final List<String> tips = new ArrayList<>();

        @Override
        public void startLiveSuccess(LiveEntity liveEntity) {
            started = liveEntity;
        }

        @Override
        public void stopLiveSuccess() {
            stopped = true;
        }

        @Override
        public void noToken() {
        }

        @Override
        public void showTips(String msg) {
            tips.add(msg);
        }

        @Override
        public void showDialog() {
        }

        @Override
        public void dismissDialog() {
        }
    }

    /** What the gift popup hears from SendGiftPresenterImpl. */
    static class GiftAnswers implements SendGiftView {
        Gift sent;
        Integer error;
        boolean moneyLess;

        @Override
        public void sendGiftSuccess(Gift gift) {
            sent = gift;
        }

        @Override
        public void sendGiftError(int code) {
            error = code;
        }

        @Override
        public void moneyLess() {
            moneyLess = true;
        }

        @Override
        public void showTips(String msg) {
        }

        @Override
        public void showDialog() {
        }

        @Override
        public void dismissDialog() {
        }
    }

    @Before
    public void setUp() {
        LiveTestSupport.startServer();
    }

    private LiveEntity startLive(String title) throws Exception {
        final LiveAnswers answers = new LiveAnswers();
        new LivePresenterImpl(answers).startLive(title);
        await(() -> answers.started != null || !answers.tips.isEmpty());
        assertNotNull("live not started: " + answers.tips, answers.started);
        return answers.started;
    }

    private GiftAnswers sendGift(String giftId, String roomId) throws Exception {
        Gift gift = new Gift();
        gift.setId(giftId);
        final GiftAnswers answers = new GiftAnswers();
        new SendGiftPresenterImpl(answers).sendGift(gift, roomId, null);
        await(() -> answers.sent != null || answers.error != null || answers.moneyLess);
        return answers;
    }

    @Test
    public void job66_startAPersonalLiveWithTitleThenStopIt() throws Exception {
        JSONObject me = signIn(LiveTestSupport.PHONE);
        LiveEntity live = startLive("周末练箭");
        assertEquals("周末练箭", live.getTitle());
        assertTrue(live.getPushUrl().startsWith("rtmp://127.0.0.1/"));
        assertNotNull(live.getShare().getUrl());
        JSONObject stored = StandInServer.store().find("broadcasts", "broadcastId", live.getBroadcastId());
        assertEquals(me.getString("userId"), stored.getString("userId"));
        assertTrue(stored.getBooleanValue("live"));

        final LiveAnswers answers = new LiveAnswers();
        new LivePresenterImpl(answers).stopLive();
        await(() -> answers.stopped || !answers.tips.isEmpty());
        assertTrue(answers.stopped);
        assertFalse(stored.getBooleanValue("live"));
    }

    @Test
    public void job67_hostSeesTheGiftsViewersSent() throws Exception {
        signIn(LiveTestSupport.PHONE);
        String broadcastId = startLive("直播").getBroadcastId();
        signIn("13800000001");
        assertNotNull(sendGift("g2", broadcastId).sent);
        assertNotNull(sendGift("g2", broadcastId).sent);
        assertNotNull(sendGift("g1", broadcastId).sent);

        signIn(LiveTestSupport.PHONE);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GiftRecordFragment.getInstance(broadcastId)).commitNow();
        final TextView diamond = host.get().findViewById(R.id.diamond);
        final TextView person = host.get().findViewById(R.id.person);
        await(() -> "11".contentEquals(diamond.getText()));
        assertEquals("1", person.getText().toString());
    }

    @Test
    public void job72_endScreenOfALiveIWatched() throws Exception {
        signIn("13800000001");
        Broadcast broadcast = new Broadcast();
        broadcast.setUserId("10001");
        broadcast.setUsername("测试射手");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonLiveEndActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("broadcast", broadcast);
        intent.putExtra("seeNum", 12);
        PersonLiveEndActivity end = Robolectric.buildActivity(PersonLiveEndActivity.class, intent).setup().get();
        assertEquals("测试射手", ((TextView) end.findViewById(R.id.username)).getText().toString());
        assertEquals("12人观看", ((TextView) end.findViewById(R.id.see_num)).getText().toString());
        assertEquals(View.VISIBLE, end.findViewById(R.id.focus).getVisibility());

        end.findViewById(R.id.back_home).performClick();
        assertTrue(end.isFinishing());
    }

    @Test
    public void job72_endScreenOfMyOwnLiveHasNoFollowButton() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonLiveEndActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("seeNum", 3);
        PersonLiveEndActivity end = Robolectric.buildActivity(PersonLiveEndActivity.class, intent).setup().get();
        assertEquals("3人观看", ((TextView) end.findViewById(R.id.see_num)).getText().toString());
        assertEquals(View.GONE, end.findViewById(R.id.focus).getVisibility());
    }

    @Test
    public void giftRules_tooFewDiamondsOrNoLiveSendsNothing() throws Exception {
        signIn(LiveTestSupport.PHONE);
        String broadcastId = startLive("直播").getBroadcastId();
        JSONObject poor = StandInServer.store().userByPhone("13800000002");
        signIn("13800000002");
        assertTrue(sendGift("g3", broadcastId).moneyLess);
        assertEquals(0, poor.getIntValue("diamond"));

        signIn("13800000001");
        assertEquals(Integer.valueOf(404), sendGift("g1", "no-such-live").error);
        assertTrue(StandInServer.store().findAll("giftRecords", "roomId", broadcastId).isEmpty());
    }
}
