package com.beltavex.archeryplus.ui.pay;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.discover.rate.SetMedalShowActivity;
import com.beltavex.archeryplus.discover.rate.entity.MineRate;
import com.beltavex.archeryplus.fragment.MedalDetailActivity;
import com.beltavex.archeryplus.ui.rating.RatingReChargeActivity;
import com.beltavex.archeryplus.ui.vip.VipActivity;
import com.beltavex.shopping.MallTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 116-118, 120, 121: my medals and the one shown on my homepage, buying rating tickets (the
 * payment stays unpaid), my VIP state, my payment records, the gifts I received; and the rules
 * they rest on (nothing unpaid is granted).
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @Before
    public void setUp() throws Exception {
        MallTests.signIn();
    }

    @Test
    public void buyRatingTicketsWithAlipayStaysUnpaid() throws Exception {
        Activity recharge = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), RatingReChargeActivity.class)
                .putExtra("protocol", "")).get();
        AppRun.pump(500);
        assertNotNull(MallTests.text(recharge.getWindow().getDecorView(), "¥10.0"));
        recharge.findViewById(R.id.count_two).performClick();
        recharge.findViewById(R.id.alipay).performClick();
        AppRun.pump(1500);

        List<JSONObject> purchases = StandInServer.store().findAll("purchases", "userId", MallTests.USER_ID);
        assertEquals(1, purchases.size());
        assertEquals("rating", purchases.get(0).getString("kind"));
        assertEquals(30.0, purchases.get(0).getDoubleValue("price"), 0.001);
        assertFalse(purchases.get(0).getBooleanValue("paid"));
        assertNotNull(PayTask.getLastOrderInfo());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull("no tickets were added", StandInServer.store().userById(MallTests.USER_ID).get("ratingCountLeft"));
    }

    @Test
    public void vipShowsNotOpenedWhileNothingIsPaid() throws Exception {
        Activity vip = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class)).get();
        AppRun.pump(500);
        assertNotNull(MallTests.text(vip.getWindow().getDecorView(), "未开通会员"));
        assertNotNull(MallTests.text(vip.getWindow().getDecorView(), "开通会员"));
    }

    @Test
    public void billingRecordsShowPaidPurchasesOnly() throws Exception {
        StandInServer.store().insert("purchases", StandInServer.obj("userId", MallTests.USER_ID, "kind", "diamond",
                "diamond", 60, "price", 6.0, "paid", true, "timestamp", System.currentTimeMillis()));
        StandInServer.store().insert("purchases", StandInServer.obj("userId", MallTests.USER_ID, "kind", "diamond",
                "diamond", 300, "price", 30.0, "paid", false, "timestamp", System.currentTimeMillis()));
        Activity billing = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), BillingRecordActivity.class)).get();
        AppRun.pump(800);
        RecyclerView list = billing.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void receivedGiftsAreListed() throws Exception {
        Activity received = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ReceiveRecordActivity.class)).get();
        AppRun.pump(800);
        RecyclerView list = received.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void medalWallAndTheMedalShownOnMyHomepage() throws Exception {
        StandInServer.store().userById(MallTests.USER_ID).put("medals", JSONArray.parseArray("[\"萌新驾到\"]"));
        Activity medals = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MedalDetailActivity.class)).get();
        AppRun.pump(500);
        assertNotNull(MallTests.text(medals.getWindow().getDecorView(), "已获得1枚勋章"));

        MineRate.AllAchievementsBean medal = new MineRate.AllAchievementsBean();
        medal.setBowCategory("反曲");
        medal.setMale("男");
        medal.setDistance(18);
        medal.setAchievement("B");
        SetMedalShowActivity.go(medals, medal);
        Activity show = AppRun.open(AppRun.nextStarted()).get();
        show.findViewById(R.id.setShow).performClick();
        AppRun.pump(500);
        assertEquals("1601", StandInServer.store().userById(MallTests.USER_ID).getString("showAchievement"));
    }

    @Test
    public void medalNotEarnedCannotBeShown() throws Exception {
        MineRate.AllAchievementsBean medal = new MineRate.AllAchievementsBean();
        medal.setBowCategory("反曲");
        medal.setMale("男");
        medal.setDistance(10);
        medal.setAchievement("A");
        Activity medals = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MedalDetailActivity.class)).get();
        SetMedalShowActivity.go(medals, medal);
        Activity show = AppRun.open(AppRun.nextStarted()).get();
        show.findViewById(R.id.setShow).performClick();
        AppRun.pump(500);
        assertNull(StandInServer.store().userById(MallTests.USER_ID).get("showAchievement"));
        assertTrue(show.findViewById(R.id.setShow).isEnabled());
    }
}
