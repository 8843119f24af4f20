package com.beltavex.archeryplus.ui.pay;

import android.app.Activity;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.discover.rate.SetMedalShowActivity;
import com.beltavex.archeryplus.fragment.MedalDetailActivity;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.rating.RatingReChargeActivity;
import com.beltavex.archeryplus.ui.vip.ChargeVipActivity;
import com.beltavex.archeryplus.ui.vip.VipActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.shopping.MallTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.MallRoutes;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the me tab: my medals, buying rating tickets and VIP (the payment
 * stays unpaid), my payment records, my gift profit and the gifts I received; and the rules they
 * rest on (nothing unpaid is granted).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PayJobsTest {

    /**
     * Every order the app creates for this user, paid or not.
     */
    private static List<JSONObject> purchases() {
        return StandInServer.store().findAll("purchases", "userId", MallTests.USER_ID);
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    // me tab -> 开通会员 -> advanced VIP, 6 months, WeChat Pay
    @Test
    public void buyAdvancedVipForSixMonthsStaysUnpaid() throws Exception {
        Activity vip = MallTests.fromMe(MallTests.main(), R.id.vip_layout, VipActivity.class);
        MallTests.shown(vip, "未开通会员");
        MallTests.tap(vip, R.id.charge);
        Activity charge = MallTests.next(ChargeVipActivity.class);
        MallTests.tap(charge, R.id.rb_advance);
        MallTests.frames(charge, 600);   // the pager slides to the advanced page
        MallTests.tapText(charge.getWindow().getDecorView(), "6个月");
        // The latest popup is the buy sheet opened by choosing 6个月.
        PopupWindow buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(buy.isShowing());
        assertNotNull(MallTests.text(buy.getContentView(), "¥188"));
        AppRun.tap(buy.getContentView().findViewById(R.id.weixin));
        AppRun.tap(buy.getContentView().findViewById(R.id.pay));

        // The order is created asynchronously.
        assertTrue(AppRun.await(() -> !purchases().isEmpty()));
        JSONObject p = purchases().get(0);
        assertEquals("vip", p.getString("kind"));
        assertEquals(1, p.getIntValue("vipType"));
        assertEquals(6, p.getIntValue("countMonth"));
        // The server price matches the ¥188 shown on the sheet.
        assertEquals("the advanced tier's price for 6 months", 188.0, p.getDoubleValue("price"), 0.001);
        assertFalse(p.getBooleanValue("paid"));
        assertNull("no VIP while unpaid", StandInServer.store().userById(MallTests.USER_ID).get("vip"));
    }

    // me tab -> 评级券 -> 3 tickets with Alipay
    @Test
    public void buyRatingTicketsWithAlipayStaysUnpaid() throws Exception {
        Activity recharge = MallTests.fromMe(MallTests.main(), R.id.rating_count_layout, RatingReChargeActivity.class);
        MallTests.shown(recharge, "¥10.0");
        MallTests.tap(recharge, R.id.count_two);
        MallTests.tap(recharge, R.id.alipay);
        // The Alipay step ends cancelled. The order is still recorded, but it stays unpaid.
        assertTrue(AppRun.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));

        List<JSONObject> purchases = purchases();
        assertEquals(1, purchases.size());
        assertEquals("rating", purchases.get(0).getString("kind"));
        // At ¥10.0 each, the 3 tickets come to 30.0.
        assertEquals(30.0, purchases.get(0).getDoubleValue("price"), 0.001);
        assertFalse(purchases.get(0).getBooleanValue("paid"));
        assertNotNull(PayTask.getLastOrderInfo());
        assertNull("no tickets were added", StandInServer.store().userById(MallTests.USER_ID).get("ratingCountLeft"));
    }

    // me tab -> 钻石 -> 60 diamonds with Alipay; once the provider reports it paid, the
    // bill lists it
    @Test
    public void aPaidDiamondPurchaseIsListedWithItsDiamonds() throws Exception {
        Activity pay = MallTests.fromMe(MallTests.main(), R.id.diamond_layout, PayActivity.class);
        MallTests.tapText(pay.getWindow().getDecorView(), "60钻石");
        MallTests.tap(pay, R.id.recharge_aili);
        assertTrue(AppRun.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject p = purchases().get(0);
        assertEquals(60, p.getIntValue("diamond"));
        assertFalse(p.getBooleanValue("paid"));

        // Marks the order paid on the server, as the payment provider would, which credits its
        // diamonds.
        MallRoutes.paid(StandInServer.store(), p.getString("id"));
        // 110 after the 60 are credited, so the balance before was 50.
        assertEquals(110, StandInServer.store().userById(MallTests.USER_ID).getIntValue("diamond"));
        MallTests.tap(pay, R.id.recharge_record);
        Activity bill = MallTests.next(BillingRecordActivity.class);
        MallTests.shown(bill, "+60");
    }

    // 10002 sends a 5-diamond gift in my live; me tab -> 钻石 -> 收益 shows it, and the
    // received list names it
    @Test
    public void aGiftInMyLiveIsMyProfit() throws Exception {
        MainActivity main = MallTests.main();
        // my live (the screen that starts one is out of reach), started as the live screen asks
        String live = MallTests.request(EditorShare.getString("token"), "POST", "weiguan", "{\"title\":\"周末练箭\"}")
                .getString("broadcastId");
        // Starts my live with my own token, then 10002, signed in by that phone number, sends gift
        // g2 with my id as roomId and the live's broadcastId as battleId.
        MallTests.request(StandInServer.store().signIn("13800000001"), "POST", "gift/g2",
                "{\"roomId\":\"" + MallTests.USER_ID + "\",\"battleId\":\"" + live + "\"}");

        Activity pay = MallTests.fromMe(main, R.id.diamond_layout, PayActivity.class);
        MallTests.tap(pay, R.id.tab_two);
        MallTests.shown(pay, "5");
        MallTests.tap(pay, R.id.profit_record);
        Activity received = MallTests.next(ReceiveRecordActivity.class);
        MallTests.shown(received, "收到小王弓箭 送的一个靶心");
        assertEquals(5, StandInServer.store().userById(MallTests.USER_ID).getIntValue("profit"));
        // 195 after the 5-diamond gift, so 10002 had 200 before.
        assertEquals("paid by the sender", 195, StandInServer.store().userById("10002").getIntValue("diamond"));
    }

    // me tab -> 勋章 shows how many medals I earned; my ratings (home tab pulled down -> my
    // data -> 评级) -> a medal I earned -> shown on my homepage
    @Test
    public void medalWallAndTheMedalShownOnMyHomepage() throws Exception {
        // The flag is set on the server between start and openMain, so the main screen reads it on
        // its first load.
        MallTests.start();
        StandInServer.store().userById(MallTests.USER_ID).put("realName", true);   // as after NameAuthenActivity
        MainActivity main = MallTests.openMain();
        Activity medals = MallTests.fromMe(main, R.id.medal_layout, MedalDetailActivity.class);
        MallTests.shown(medals, "已获得0枚勋章");   // none of the three earned yet
        medals.finish();

        Activity data = MallTests.ratingData(main);
        MallTests.shown(data, "S1赛季");
        MallTests.tap(data, R.id.rb_eight);
        MallTests.shown(data, "18米  反曲");
        MallTests.tapText(data.getWindow().getDecorView(), "反曲");
        Activity show = MallTests.next(SetMedalShowActivity.class);
        MallTests.shown(show, "18米  男子  反曲");
        MallTests.tap(show, R.id.setShow);
        assertTrue(AppRun.await(() -> "1601".equals(StandInServer.store().userById(MallTests.USER_ID).getString("showAchievement"))));
        MallTests.shown(show, "已在个人主页展示");
    }
}
