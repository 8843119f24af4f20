/*
 * Drives the rating flow and diamond recharges on a Robolectric main screen and checks each screen
 * against the records in StandInServer's store, which holds all the state the tests share. The
 * helpers chain in a fixed order: realNameMain feeds rateHome, rateHome feeds scanLane and
 * scanLane returns the input screen that typeRound fills, because each one takes the screen the
 * previous one returned. Tests read rating matches, rating history, purchases and user fields from
 * the store, and some seed fields before opening a screen. Other tests cover the guards before a
 * rating, the results and seasons screens, and payments that leave the balance unchanged.
 */
package com.beltavex.archeryplus.ui.rating;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.pay.PayActivity;
import com.beltavex.archeryplus.ui.pay.RechargeSuccessActivity;
import com.beltavex.archeryplus.ui.train.BaseTrainInputActivity;
import com.beltavex.archeryplus.ui.video.SeeMatchVideoActivity;
import com.beltavex.shopping.MallTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.sharesdk.onekeyshare.OnekeyShare;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the main screen: a rating test from the home tab through the
 * scanner and the input screen (scores typed) to the result, the ticket it used, my rating results
 * by season, and recharging diamonds (which stays unpaid); then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RatingJobsTest {

    /** The main screen of a user who passed the real-name check (as after NameAuthenActivity). */
    private static MainActivity realNameMain() {
        // The flag goes into the store after start and before openMain, so it is already set when
        // the main screen opens.
        MallTests.start();
        StandInServer.store().userById(MallTests.USER_ID).put("realName", true);
        return MallTests.openMain();
    }

    /** Home tab -> 评级, the 反曲 bow chosen: the rating home. */
    private static Activity rateHome(MainActivity main) throws Exception {
        // The home tab's arrow is opened first so that the rating entry can be tapped.
        MallTests.tap(main, R.id.rb_arrow);
        MallTests.tap(main, R.id.tv_go_pingji);
        Activity rate = MallTests.next(RateActivity.class);
        MallTests.tap(rate, R.id.bow);
        // The bow picker is taken from the queue of started intents and opened by hand.
        Intent choose = AppRun.nextStarted();
        Activity select = AppRun.open(choose).get();
        MallTests.tapText(select.getWindow().getDecorView(), "反曲");
        MallTests.tap(select, R.id.confirm);
        // An activity opened by hand does not return its result on its own, so the picker's result
        // code and intent are passed back to the rating home. Without this the bow label stays
        // unset and the check below fails.
        shadowOf(rate).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("反曲", ((TextView) rate.findViewById(R.id.bow)).getText().toString());
        return rate;
    }

    /** 开始评级, then the lane's code scanned: the input screen. */
    private static BaseTrainInputActivity scanLane(Activity rate, String code) throws Exception {
        // The user has three tickets here, so tests that seed another count do not use this
        // helper.
        MallTests.shown(rate, "剩余评级券：3张");
        MallTests.tap(rate, R.id.start);
        Activity scan = MallTests.next(ScanActivity.class);
        // Lets the scanner's delayed start run before a code is delivered; the same wait comes
        // before checking that it spots again.
        AppRun.advance(1200);
        assertTrue(((QRCodeView) scan.findViewById(R.id.zxingview)).deliverScanResult(code));
        BaseTrainInputActivity input = (BaseTrainInputActivity) MallTests.next(BaseTrainInputActivity.class);
        View step = input.findViewById(R.id.step);
        for (int i = 0; i < 3; i++) {   // the input guide, read through
            AppRun.tap(step);
        }
        // the number keyboard instead of the target face
        MallTests.tap(input, R.id.switch_input);
        return input;
    }

    /** Types one round's arrows on the number keyboard and submits it (confirmed). */
    private static void typeRound(BaseTrainInputActivity input, String... arrows) {
        // Keys are found by their text, so each arrow must match a key label exactly, as "X" or
        // "10".
        View keyboard = input.findViewById(R.id.keyboard);
        for (String arrow : arrows) {
            MallTests.tapText(keyboard, arrow);
        }
        // the keyboard takes one submit a second by the wall clock (System.currentTimeMillis), as
        // a person typing a round does
        AppRun.pump(1100);
        MallTests.tap(input, R.id.submmit);
        // The failure message carries the latest toast, so a refused submit shows why it was
        // refused.
        assertNotNull("asked to confirm; toast: " + ShadowToast.getTextOfLatestToast(), AppRun.dialog());
        AppRun.tap(AppRun.dialog(), R.id.confirm);
    }

    /**
     * Lists every rating match in the store, with no filter by user; callers assume that the match
     * the test created is at index 0.
     */
    private static List<JSONObject> ratingMatches() {
        return StandInServer.store().list("ratingMatches");
    }

    /**
     * The server moves currentRound on after each accepted round, so after round r is sent it
     * reads r + 1.
     */
    private static int round() {
        return ratingMatches().get(0).getIntValue("currentRound");
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    // home tab -> 评级 -> scan the lane -> five rounds typed -> the result, shared
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ratingFromScanToResult() throws Exception {
        // Scanning creates one match and uses one ticket, taking the count from 3 to 2.
        BaseTrainInputActivity input = scanLane(rateHome(realNameMain()), "rating-301-18");
        assertEquals(1, ratingMatches().size());
        assertEquals("反曲", ratingMatches().get(0).getString("bowCategory"));
        assertEquals(2, StandInServer.store().userById(MallTests.USER_ID).getIntValue("ratingCountLeft"));
        assertEquals("评级", ((TextView) input.findViewById(R.id.title)).getText().toString());

        // Rounds 1 to 4 each send 10+10+9+9+9+8 = 55. Each pass waits for the server to move on a
        // round, and for the upload toast, before typing the next round.
        for (int r = 1; r < 5; r++) {
            typeRound(input, "10", "10", "9", "9", "9", "8");
            final int sent = r;
            assertTrue(AppRun.await(() -> round() == sent + 1));
            assertTrue(AppRun.await(() -> "上传成功，进行下一组".equals(ShadowToast.getTextOfLatestToast())));
        }
        // The fifth round makes the total 4 × 55 + 58 = 278 with X counted as 10, and that total
        // is what the end screen and the history record must show.
        typeRound(input, "X", "10", "10", "10", "9", "9");

        Activity end = MallTests.next(RatingEndActivity.class);
        MallTests.shown(end, "S1赛季");
        assertEquals("278", ((TextView) end.findViewById(R.id.score)).getText().toString());
        assertEquals("18米", ((TextView) end.findViewById(R.id.distance)).getText().toString());
        assertEquals("2", ((TextView) end.findViewById(R.id.rank)).getText().toString());
        // The history record is found by its total, so the lookup returns the record this rating
        // wrote.
        JSONObject history = StandInServer.store().find("ratingHistory", "sumScore", 278);
        assertEquals("A", history.getString("achievement"));

        // the result shared as a picture (once my head picture is in)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MallTests.tap(end, R.id.share);
        // A one-slot array lets the lambda keep the popup it found, because locals captured by a
        // lambda must be effectively final.
        final PopupWindow[] sheet = new PopupWindow[1];
        // The latest popup may be a different window, so the wait also requires it to be showing
        // and to hold the share_friend button.
        assertTrue(AppRun.await(() -> (sheet[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && sheet[0].isShowing() && sheet[0].getContentView().findViewById(R.id.share_friend) != null));
        AppRun.tap(sheet[0].getContentView().findViewById(R.id.share_friend));
        assertTrue(AppRun.await(() -> OnekeyShare.getLastShown() != null && OnekeyShare.getLastShown()[3].endsWith("rating.png")));
    }

    // the ticket used at the lane is listed under 评级券 (me tab)
    @Test
    public void aTicketUsedAtALaneIsListed() throws Exception {
        MainActivity main = realNameMain();
        // Scanning alone uses the ticket, so the input screen is finished without any score typed.
        scanLane(rateHome(main), "rating-301-18").finish();
        Activity tickets = MallTests.fromMe(main, R.id.rating_count_layout, RatingReChargeActivity.class);
        MallTests.shown(tickets, "评级");
        // The ticket appears as a "-1" entry, and the empty-list text must be gone.
        assertNotNull(MallTests.text(tickets.getWindow().getDecorView(), "-1"));
        assertNull(MallTests.text(tickets.getWindow().getDecorView(), "暂无记录"));
        assertEquals(1, StandInServer.store().userById(MallTests.USER_ID).getJSONArray("ratingTicketsUsed").size());
    }

    @Test
    public void leavingEndsTheRatingWithWhatWasSent() throws Exception {
        BaseTrainInputActivity input = scanLane(rateHome(realNameMain()), "rating-301-18");
        typeRound(input, "10", "10", "9", "9", "9", "8");
        // Exactly one round of 55 reaches the server before leaving.
        assertTrue(AppRun.await(() -> round() == 2));
        // leaving ends the rating with what was sent (the input screen's back dialog)
        input.onBackPressed();
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        // The history total equals that one round, 55, so only what was sent counts.
        assertTrue(AppRun.await(() -> StandInServer.store().find("ratingHistory", "sumScore", 55) != null));
        assertTrue(AppRun.await(input::isFinishing));
        // A rating ended early gets no achievement, and the ticket used at the scan is not given
        // back.
        assertNull(StandInServer.store().find("ratingHistory", "sumScore", 55).getString("achievement"));
        assertEquals(2, StandInServer.store().userById(MallTests.USER_ID).getIntValue("ratingCountLeft"));
    }

    @Test
    public void ratingNeedsRealNameAndATicket() throws Exception {
        // MallTests.main() gives a user who is not verified, so tapping the rating entry opens a
        // dialog and starts no screen.
        MainActivity main = MallTests.main();
        MallTests.tap(main, R.id.tv_go_pingji);
        assertNotNull("asks to verify first", AppRun.dialog());
        assertNull(AppRun.nextStarted());

        main = realNameMain();
        // The ticket count is set to zero after realNameMain, because start would otherwise set up
        // the user again.
        StandInServer.store().userById(MallTests.USER_ID).put("ratingCountLeft", 0);
        Activity rate = rateHome(main);
        MallTests.shown(rate, "剩余评级券：0张");
        MallTests.tap(rate, R.id.start);
        assertNotNull("asks to buy tickets", AppRun.dialog());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void wrongRatingCodeKeepsScanning() throws Exception {
        Activity rate = rateHome(realNameMain());
        MallTests.shown(rate, "剩余评级券：3张");
        MallTests.tap(rate, R.id.start);
        Activity scan = MallTests.next(ScanActivity.class);
        AppRun.advance(1200);
        QRCodeView zxing = scan.findViewById(R.id.zxingview);
        // The scanner view accepts any text; the app rejects the code afterwards, with a toast and
        // no new match, and keeps the scan screen open.
        assertTrue(zxing.deliverScanResult("not-a-lane"));
        assertTrue(AppRun.await(() -> "二维码错误，请重新扫码".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ratingMatches().isEmpty());
        assertFalse(scan.isFinishing());
        AppRun.advance(1200);
        assertTrue("spotting again", zxing.isSpotting());
    }

    // home tab pulled down -> my data -> 评级: my results by season, a replay, the seasons
    @Test
    public void myRatingResultsAndSeasons() throws Exception {
        MainActivity main = realNameMain();
        // A video is attached to history record 1601, which makes the end screen offer a replay in
        // place of sharing.
        StandInServer.store().find("ratingHistory", "id", "1601").put("video", StandInServer.obj("id", "1601",
                "user", StandInServer.obj("userId", MallTests.USER_ID)));
        Activity data = MallTests.ratingData(main);
        MallTests.shown(data, "S1赛季");
        RecyclerView list = data.findViewById(R.id.recycler_view);
        // Two results are listed for the season.
        assertEquals(2, list.getAdapter().getItemCount());

        // my 18 m rating of this season, opened again to watch its replay
        MallTests.tap(data, R.id.rb_eight);
        MallTests.tapText(data.getWindow().getDecorView(), "18米  反曲");
        Activity end = MallTests.next(RatingEndActivity.class);
        MallTests.shown(end, "250");
        assertEquals("录像回放", ((TextView) end.findViewById(R.id.share)).getText().toString());
        MallTests.tap(end, R.id.share);
        assertEquals(SeeMatchVideoActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        MallTests.tap(data, R.id.rate_season);
        Activity history = MallTests.next(RatingHistoryActivity.class);
        RecyclerView seasons = history.findViewById(R.id.recycler_view);
        // Seasons load after the screen opens, so the count is awaited.
        assertTrue(AppRun.await(() -> seasons.getAdapter().getItemCount() == 1));
    }

    @Test
    public void unverifiedUserSeesHowToJoinRating() throws Exception {
        Activity data = MallTests.ratingData(MallTests.main());
        MallTests.shown(data, "未实名认证\n实名认证后方可参加评级");
    }

    // me tab -> 钻石 -> 60 diamonds, Alipay then WeChat Pay: both stay unpaid
    @Test
    public void rechargeDiamondsWithAlipayStaysUnpaid() throws Exception {
        Activity pay = MallTests.fromMe(MallTests.main(), R.id.diamond_layout, PayActivity.class);
        MallTests.tap(pay, R.id.recharge_aili);
        // With no amount chosen, the Alipay button only shows a toast and creates no purchase.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(purchases().isEmpty());

        MallTests.tapText(pay.getWindow().getDecorView(), "60钻石");
        MallTests.tap(pay, R.id.recharge_aili);
        assertTrue(AppRun.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, purchases().size());
        assertEquals("diamond", purchases().get(0).getString("kind"));
        assertEquals(6.0, purchases().get(0).getDoubleValue("price"), 0.001);
        assertFalse(purchases().get(0).getBooleanValue("paid"));
        assertNotNull(PayTask.getLastOrderInfo());
        // A cancelled payment starts no success screen.
        assertNull(AppRun.nextStarted());

        // the same with WeChat Pay
        MallTests.tap(pay, R.id.recharge_wechat);
        // WeChat Pay uses the 60-diamond amount still selected and adds a second order with the
        // same price.
        assertTrue(AppRun.await(() -> purchases().size() == 2));
        assertEquals("weixin", purchases().get(1).getString("channel"));
        assertEquals(6.0, purchases().get(1).getDoubleValue("price"), 0.001);
        assertFalse(purchases().get(1).getBooleanValue("paid"));
        assertNull(AppRun.nextStarted());
        // After both orders the balance is still the starting 50, because neither order is paid.
        assertEquals(50, StandInServer.store().userById(MallTests.USER_ID).getIntValue("diamond"));
    }

    @Test
    public void paidOnTheDeviceOnlyIsNotCredited() throws Exception {
        Activity pay = MallTests.fromMe(MallTests.main(), R.id.diamond_layout, PayActivity.class);
        MallTests.tapText(pay.getWindow().getDecorView(), "120钻石");
        // Sets the result the next Alipay call returns, which makes the app open the success
        // screen.
        PayTask.setNextResult("9000");
        MallTests.tap(pay, R.id.recharge_aili);
        MallTests.next(RechargeSuccessActivity.class);
        // the server has not seen the payment: the order stays unpaid and the balance unchanged
        assertFalse(purchases().get(0).getBooleanValue("paid"));
        // The device reports success, yet the store and the shown balance both stay at 50.
        assertEquals(50, StandInServer.store().userById(MallTests.USER_ID).getIntValue("diamond"));
        assertEquals("50", ((TextView) pay.findViewById(R.id.account_diamond)).getText().toString());
    }

    /**
     * Only this user's purchases, in store order, so the first order is at index 0.
     */
    private static List<JSONObject> purchases() {
        return StandInServer.store().findAll("purchases", "userId", MallTests.USER_ID);
    }
}
