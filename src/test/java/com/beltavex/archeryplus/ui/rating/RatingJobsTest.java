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
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.presenter.impl.SubmmitMatchPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.ui.data.rate.RatingDataActivity;
import com.beltavex.archeryplus.ui.pay.PayActivity;
import com.beltavex.archeryplus.ui.pay.RechargeSuccessActivity;
import com.beltavex.archeryplus.ui.train.BaseTrainInputActivity;
import com.beltavex.archeryplus.ui.video.SeeMatchVideoActivity;
import com.beltavex.shopping.MallTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 112-115 and 119: a rating test from the rating home through the scanner and the input
 * screen to the result, my rating results by season, the leaderboard, the medal thresholds, and
 * recharging diamonds (which stays unpaid); then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingJobsTest {

    @Before
    public void setUp() throws Exception {
        MallTests.signIn();
    }

    /** The signed-in user passed the real-name check (as after NameAuthenActivity). */
    private static void realName() throws Exception {
        StandInServer.store().userById(MallTests.USER_ID).put("realName", true);
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService()
                .getMineHomepage("Bearer " + DemoCache.getLoginBean().getAccessToken()).execute().body());
    }

    private static Activity rateHome() throws Exception {
        // the bow chooser (type 1) opens the rating home with the bow chosen
        Activity rate = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), RateActivity.class)
                .putExtra("bowtype", "反曲")).get();
        AppRun.pump(500);
        return rate;
    }

    private static List<JSONObject> ratingMatches() {
        return StandInServer.store().list("ratingMatches");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ratingFromScanToResult() throws Exception {
        realName();
        Activity rate = rateHome();
        assertEquals("剩余评级券：3张", ((TextView) rate.findViewById(R.id.count_left)).getText().toString());
        rate.findViewById(R.id.start).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("type", 0));

        Activity scan = AppRun.open(next).get();
        AppRun.advance(1200);
        assertTrue(((QRCodeView) scan.findViewById(R.id.zxingview)).deliverScanResult("rating-301-18"));
        AppRun.pump(1000);
        assertEquals(1, ratingMatches().size());
        JSONObject sent = ratingMatches().get(0);
        assertEquals("反曲", sent.getString("bowCategory"));
        assertEquals(2, StandInServer.store().userById(MallTests.USER_ID).getIntValue("ratingCountLeft"));

        next = AppRun.nextStarted();
        assertEquals(BaseTrainInputActivity.class.getName(), next.getComponent().getClassName());
        BaseTrainInputActivity input = (BaseTrainInputActivity) AppRun.open(next).get();
        assertNotNull(MallTests.text(input.getWindow().getDecorView(), "评级"));

        // the scores of each round, as the input screen sends them once a round is confirmed
        Match match = (Match) next.getSerializableExtra("match");
        SubmmitMatchPresenterImpl submit = new SubmmitMatchPresenterImpl(input);
        for (int round = 1; round < 5; round++) {
            submit.submmitRating(match.getType(), match.getMatchId(), round, Arrays.asList("10", "10", "9", "9", "9", "8"), "1");
            AppRun.pump(500);
            assertEquals("上传成功，进行下一组", ShadowToast.getTextOfLatestToast());
        }
        submit.submmitRating(match.getType(), match.getMatchId(), 5, Arrays.asList("X", "10", "10", "10", "9", "9"), "1");
        AppRun.pump(800);

        next = AppRun.nextStarted();
        assertEquals(RatingEndActivity.class.getName(), next.getComponent().getClassName());
        Activity end = AppRun.open(next).get();
        AppRun.pump(300);
        assertEquals("S1赛季", ((TextView) end.findViewById(R.id.season)).getText().toString());
        assertEquals("278", ((TextView) end.findViewById(R.id.score)).getText().toString());
        assertEquals("18米", ((TextView) end.findViewById(R.id.distance)).getText().toString());
        assertEquals("2", ((TextView) end.findViewById(R.id.rank)).getText().toString());
        JSONObject history = StandInServer.store().find("ratingHistory", "sumScore", 278);
        assertEquals("A", history.getString("achievement"));

        // the result shared as a picture (once my head picture is in)
        AppRun.pump(1500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        end.findViewById(R.id.share).performClick();
        AppRun.pump(500);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.share_friend).performClick();
        AppRun.pump(300);
        assertTrue(OnekeyShare.getLastShown()[3].endsWith("rating.png"));
    }

    @Test
    public void leavingEndsTheRatingWithWhatWasSent() throws Exception {
        realName();
        Activity scan = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("type", 102).putExtra("bow", "反曲").putExtra("season", 1)).get();
        AppRun.advance(1200);
        ((QRCodeView) scan.findViewById(R.id.zxingview)).deliverScanResult("rating-301-18");
        AppRun.pump(1000);
        Intent next = AppRun.nextStarted();
        BaseTrainInputActivity input = (BaseTrainInputActivity) AppRun.open(next).get();
        Match match = (Match) next.getSerializableExtra("match");
        SubmmitMatchPresenterImpl submit = new SubmmitMatchPresenterImpl(input);
        submit.submmitRating(match.getType(), match.getMatchId(), 1, Arrays.asList("10", "10", "9", "9", "9", "8"), "1");
        AppRun.pump(500);
        // leaving ends the rating with what was sent (the input screen's back dialog)
        input.onBackPressed();
        AppRun.pump(100);
        AppRun.tap(AppRun.dialog(), R.id.confirm);
        AppRun.pump(800);
        assertTrue(input.isFinishing());
        JSONObject history = StandInServer.store().find("ratingHistory", "sumScore", 55);
        assertNotNull(history);
        assertNull(history.getString("achievement"));
        assertEquals(2, StandInServer.store().userById(MallTests.USER_ID).getIntValue("ratingCountLeft"));
    }

    @Test
    public void ratingNeedsRealNameAndATicket() throws Exception {
        Activity rate = rateHome();
        rate.findViewById(R.id.start).performClick();
        assertNotNull("asks to verify first", AppRun.dialog());
        assertNull(AppRun.nextStarted());

        realName();
        StandInServer.store().userById(MallTests.USER_ID).put("ratingCountLeft", 0);
        rate = rateHome();
        rate.findViewById(R.id.start).performClick();
        assertNotNull("asks to buy tickets", AppRun.dialog());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void wrongRatingCodeKeepsScanning() throws Exception {
        realName();
        Activity scan = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("type", 102).putExtra("bow", "反曲").putExtra("season", 1)).get();
        AppRun.advance(1200);
        QRCodeView zxing = scan.findViewById(R.id.zxingview);
        assertTrue(zxing.deliverScanResult("not-a-lane"));
        AppRun.pump(800);
        assertEquals("二维码错误，请重新扫码", ShadowToast.getTextOfLatestToast());
        assertTrue(ratingMatches().isEmpty());
        assertFalse(scan.isFinishing());
        AppRun.advance(1200);
        assertTrue("spotting again", zxing.isSpotting());
    }

    @Test
    public void myRatingResultsAndSeasons() throws Exception {
        realName();
        StandInServer.store().find("ratingHistory", "id", "1601").put("video", StandInServer.obj("id", "1601",
                "user", StandInServer.obj("userId", MallTests.USER_ID)));
        Activity data = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), RatingDataActivity.class)).get();
        AppRun.pump(800);
        assertEquals("S1赛季", ((TextView) data.findViewById(R.id.rating_game)).getText().toString());
        RecyclerView list = data.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // my 18 m rating of this season, opened again to watch its replay
        data.findViewById(R.id.rb_eight).performClick();
        AppRun.pump(800);
        list.scrollToPosition(1);
        AppRun.pump(100);
        MallTests.tapText(data.getWindow().getDecorView(), "18米  反曲");
        Intent result = AppRun.nextStarted();
        assertEquals(RatingEndActivity.class.getName(), result.getComponent().getClassName());
        Activity end = AppRun.open(result).get();
        assertEquals("250", ((TextView) end.findViewById(R.id.score)).getText().toString());
        assertEquals("录像回放", ((TextView) end.findViewById(R.id.share)).getText().toString());
        end.findViewById(R.id.share).performClick();
        AppRun.pump(100);
        assertEquals(SeeMatchVideoActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        data.findViewById(R.id.rate_season).performClick();
        AppRun.pump(100);
        Intent next = AppRun.nextStarted();
        assertEquals(RatingHistoryActivity.class.getName(), next.getComponent().getClassName());
        Activity history = AppRun.open(next).get();
        AppRun.pump(800);
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void unverifiedUserSeesHowToJoinRating() throws Exception {
        Activity data = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), RatingDataActivity.class)).get();
        AppRun.pump(800);
        assertNotNull(MallTests.text(data.getWindow().getDecorView(), "未实名认证\n实名认证后方可参加评级"));
    }

    @Test
    public void leaderboardForTheChosenBow() throws Exception {
        Activity rank = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), RatingRankActivity.class)).get();
        AppRun.pump(800);
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        assertEquals("no 美猎 ratings yet", 0, list.getAdapter().getItemCount());

        rank.findViewById(R.id.bow).performClick();
        AppRun.pump(300);
        PopupWindow drop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MallTests.tapText(drop.getContentView(), "反曲");
        AppRun.pump(800);
        assertEquals("反曲", ((TextView) rank.findViewById(R.id.bow)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull("my place", MallTests.text(rank.getWindow().getDecorView(), "2"));

        // the leaderboard shared to WeChat Moments (the share SDK stand-in answers cancelled)
        rank.findViewById(R.id.share).performClick();
        AppRun.pump(300);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.share_friendcircle).performClick();
        AppRun.pump(300);
        assertEquals(WechatMoments.NAME, OnekeyShare.getLastShown()[0]);
        assertEquals("评级排行榜", OnekeyShare.getLastShown()[1]);
    }

    @Test
    public void medalThresholdsPerBowAndDistance() throws Exception {
        Activity info = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), RatingRankInfoActivity.class)).get();
        AppRun.pump(500);
        RecyclerView grid = info.findViewById(R.id.recycler_view);
        assertEquals(0, grid.getAdapter().getItemCount());

        info.findViewById(R.id.change_bow).performClick();
        AppRun.pump(100);
        Intent chooser = AppRun.nextStarted();
        assertEquals(SelectBowActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(info).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("bowtype", "反曲"));
        AppRun.pump(500);
        assertEquals("反曲段位分值", ((TextView) info.findViewById(R.id.bow_score)).getText().toString());
        assertEquals("no 10 m levels", 0, grid.getAdapter().getItemCount());

        info.findViewById(R.id.rb_eight).performClick();
        AppRun.pump(500);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void rechargeDiamondsWithAlipayStaysUnpaid() throws Exception {
        Activity pay = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("diamond", 50)).get();
        AppRun.pump(500);
        pay.findViewById(R.id.recharge_aili).performClick();
        AppRun.pump(300);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.store().findAll("purchases", "userId", MallTests.USER_ID).isEmpty());

        MallTests.tapText(pay.getWindow().getDecorView(), "60钻石");
        pay.findViewById(R.id.recharge_aili).performClick();
        AppRun.pump(1500);
        List<JSONObject> purchases = StandInServer.store().findAll("purchases", "userId", MallTests.USER_ID);
        assertEquals(1, purchases.size());
        assertEquals("diamond", purchases.get(0).getString("kind"));
        assertEquals(6.0, purchases.get(0).getDoubleValue("price"), 0.001);
        assertFalse(purchases.get(0).getBooleanValue("paid"));
        assertNotNull(PayTask.getLastOrderInfo());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());

        // the same with WeChat Pay
        pay.findViewById(R.id.recharge_wechat).performClick();
        AppRun.pump(1500);
        purchases = StandInServer.store().findAll("purchases", "userId", MallTests.USER_ID);
        assertEquals(2, purchases.size());
        assertEquals("weixin", purchases.get(1).getString("channel"));
        assertEquals(6.0, purchases.get(1).getDoubleValue("price"), 0.001);
        assertFalse(purchases.get(1).getBooleanValue("paid"));
        assertNull(AppRun.nextStarted());
        assertEquals(50, StandInServer.store().userById(MallTests.USER_ID).getIntValue("diamond"));
    }

    @Test
    public void paidOnTheDeviceOnlyIsNotCredited() throws Exception {
        Activity pay = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("diamond", 50)).get();
        AppRun.pump(500);
        MallTests.tapText(pay.getWindow().getDecorView(), "120钻石");
        PayTask.setNextResult("9000");
        pay.findViewById(R.id.recharge_aili).performClick();
        AppRun.pump(1500);
        Intent next = AppRun.nextStarted();
        assertEquals(RechargeSuccessActivity.class.getName(), next.getComponent().getClassName());
        // the server has not seen the payment: the order stays unpaid and the balance unchanged
        assertFalse(StandInServer.store().findAll("purchases", "userId", MallTests.USER_ID).get(0).getBooleanValue("paid"));
        assertEquals(50, StandInServer.store().userById(MallTests.USER_ID).getIntValue("diamond"));
        assertEquals("50", ((TextView) pay.findViewById(R.id.account_diamond)).getText().toString());
    }
}
