package com.beltavex.shopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.integral.IntegralActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the main screen: browse the mall and a goods item, place an order (it stays
 * unpaid), see and cancel it, follow a shipped one's logistics, edit a shipping address; and the
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MallJobsTest {

    /** Me tab -> 积分 -> 商城. */
    private static Activity mall(MainActivity main) throws Exception {
        // Each step waits for the next activity before tapping on. Checking that 入门反曲弓 is shown
        // makes sure the goods have loaded before a caller looks for one by name.
        Activity points = MallTests.fromMe(main, R.id.score_layout, IntegralActivity.class);
        MallTests.tap(points, R.id.go_mall);
        Activity mall = MallTests.next(MallActivity.class);
        MallTests.shown(mall, "入门反曲弓");
        return mall;
    }

    /** The mall's goods with that name, opened. */
    private static Activity goods(MainActivity main, String name) throws Exception {
        Activity mall = mall(main);
        // tapText searches the whole window for the text, so the name must already be visible in
        // the mall list.
        MallTests.tapText(mall.getWindow().getDecorView(), name);
        return MallTests.next(GoodsDetailActivity.class);
    }

    /** Two 入门反曲弓 of 22磅 红色 ordered and paid with Alipay (the payment stays unpaid). */
    private static JSONObject placeOrder(MainActivity main) throws Exception {
        Activity goods = goods(main, "入门反曲弓");
        // Both a weight and a colour are picked; buyWithoutSpecAsksForIt shows that picking only
        // one is refused.
        MallTests.tapText(goods.getWindow().getDecorView(), "22磅");
        MallTests.tapText(goods.getWindow().getDecorView(), "红色");
        // One tap on add raises the quantity to 2, so the total is 2 × 399.0 = ￥798.
        MallTests.tap(goods, R.id.add);
        MallTests.tap(goods, R.id.buy);
        Activity order = MallTests.next(PayOrderActivity.class);
        MallTests.shown(order, "￥798");
        MallTests.tap(order, R.id.alipay_layout);
        MallTests.tap(order, R.id.pay);
        // The Alipay step ends with a 取消支付 toast. The order is already stored by then, so exactly
        // one order exists for the user.
        assertTrue(AppRun.await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // The returned object is the store's own record. Tests later read its status to see what
        // the app changed.
        List<JSONObject> orders = StandInServer.store().findAll("orders", "userId", MallTests.USER_ID);
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    /** Me tab -> 我的订单 -> the order's row: its detail. */
    private static Activity orderDetail(MainActivity main) throws Exception {
        Activity list = MallTests.fromMe(main, R.id.rl_myorder, OrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        // Exactly one row is expected, because only the order from placeOrder exists.
        assertTrue(AppRun.await(() -> orders.getChildCount() == 1));
        AppRun.tap(orders.getChildAt(0));
        return MallTests.next(OrderDetailActivity.class);
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        // Runs after every test, so leftover requests from one test cannot touch the next.
        AppRun.settle();
    }

    // me tab -> 积分 -> 商城 -> a goods item
    @Test
    public void browseMallThenGoodsDetail() throws Exception {
        Activity goods = goods(MallTests.main(), "入门反曲弓");
        MallTests.shown(goods, "入门反曲弓");
        MallTests.shown(goods, "399.0元");
    }

    /**
     * Follows the Alipay path and checks the stored order rather than the screen.
     */
    @Test
    public void placeOrderWithAlipayStaysUnpaid() throws Exception {
        JSONObject order = placeOrder(MallTests.main());
        // A status of 0 is what the store holds for an order that was never paid. An amount of 2
        // comes from the single add tap.
        assertEquals(0, order.getIntValue("status"));
        assertEquals(2, order.getIntValue("amount"));
        assertEquals("1101-3", order.getJSONObject("spec").getString("id"));
        assertNotNull("the pay SDK was asked", PayTask.getLastOrderInfo());
    }

    // me tab -> 我的订单 -> the unpaid order -> 取消订单
    @Test
    public void myUnpaidOrderIsCancelled() throws Exception {
        MainActivity main = MallTests.main();
        JSONObject order = placeOrder(main);
        Activity detail = orderDetail(main);
        TextView total = detail.findViewById(R.id.actual_price);
        // Waits for the loaded total before scrolling, because the layout position of the total is
        // only final once its text is set.
        assertTrue(AppRun.await(() -> "798.0元".contentEquals(total.getText())));
        // The total's grandparent is taken as the scrolling page. Scrolling it to the total's top
        // brings 798.0元 into sight, and scrolling back to 0 brings 取消订单 into sight for the tap.
        View page = (View) total.getParent().getParent();   // the page scrolls down to the total
        page.scrollTo(0, total.getTop());
        MallTests.shown(detail, "798.0元");
        page.scrollTo(0, 0);
        MallTests.shown(detail, "取消订单");
        MallTests.tapText(detail.getWindow().getDecorView(), "取消订单");
        // Cancelling is expected to set the stored status to 4.
        assertTrue(AppRun.await(() -> order.getIntValue("status") == 4));
    }

    // once the seller shipped my order, its detail shows the logistics
    @Test
    public void aShippedOrdersLogistics() throws Exception {
        MainActivity main = MallTests.main();
        JSONObject order = placeOrder(main);
        // the seller's side: paid, then shipped with the carrier's first trace
        synchronized (StandInServer.store()) {
            order.put("status", 2);
            // One trace is enough. Its AcceptStation text 已揽收 is what the logistics screen must
            // show.
            order.put("expInfo", StandInServer.obj("info", StandInServer.obj("state", 2, "traces", new Object[]{
                    StandInServer.obj("AcceptStation", "已揽收", "AcceptTime", "2024-01-02 10:00:00")})));
        }
        Activity detail = orderDetail(main);
        // The logistics button only appears once the detail has loaded the shipped order.
        assertTrue(AppRun.await(() -> detail.findViewById(R.id.see_logistics).isShown()));
        MallTests.tap(detail, R.id.see_logistics);
        Activity logistics = MallTests.next(LogicActivity.class);
        MallTests.shown(logistics, "已揽收");
    }

    /**
     * Only a weight is chosen and no colour, so buy must not open the order screen.
     */
    @Test
    public void buyWithoutSpecAsksForIt() throws Exception {
        Activity goods = goods(MallTests.main(), "入门反曲弓");
        MallTests.tapText(goods.getWindow().getDecorView(), "22磅");
        MallTests.tap(goods, R.id.buy);
        // A null result means no activity was started by the tap.
        assertNull(AppRun.nextStarted());
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the goods bought with points, which leads to ScorePayOrderActivity instead of
     * PayOrderActivity.
     */
    @Test
    public void pointsRedeemNeedsEnoughPoints() throws Exception {
        Activity goods = goods(MallTests.main(), "碳素箭（6支）");
        MallTests.tap(goods, R.id.buy);
        Activity score = MallTests.next(ScorePayOrderActivity.class);
        // The balance is read before submitting, so the test can prove the refusal left it
        // untouched.
        final int points = StandInServer.store().userById(MallTests.USER_ID).getIntValue("points");
        MallTests.tap(score, R.id.submmit);
        assertTrue(AppRun.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(points, StandInServer.store().userById(MallTests.USER_ID).getIntValue("points"));
        assertNull(AppRun.nextStarted());
    }

    // an order's 收货地址 -> my address -> 编辑 -> a new contact
    @Test
    public void editShippingAddressFromTheList() throws Exception {
        Activity edit = addressEdit(MallTests.main());
        ((EditText) edit.findViewById(R.id.et_contact)).setText("新收货人");
        MallTests.tap(edit, R.id.complete);
        assertTrue(AppRun.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject address = StandInServer.store().find("addresses", "id", "1401");
        assertEquals("新收货人", address.getString("name"));
        // Editing the contact must not clear the default flag of address 1401.
        assertEquals(true, address.getBooleanValue("isDefault"));
    }

    /**
     * An emptied contact field must be rejected before anything reaches the server.
     */
    @Test
    public void addressNeedsAContact() throws Exception {
        Activity edit = addressEdit(MallTests.main());
        ((EditText) edit.findViewById(R.id.et_contact)).setText("");
        MallTests.tap(edit, R.id.complete);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        // The stored name keeps its seeded value 测试射手, so no update was sent.
        assertEquals("测试射手", StandInServer.store().find("addresses", "id", "1401").getString("name"));
    }

    /** An order's 收货地址 -> my address's 编辑: its editor. */
    private static Activity addressEdit(MainActivity main) throws Exception {
        Activity goods = goods(main, "入门反曲弓");
        MallTests.tapText(goods.getWindow().getDecorView(), "22磅");
        MallTests.tapText(goods.getWindow().getDecorView(), "红色");
        MallTests.tap(goods, R.id.buy);
        Activity order = MallTests.next(PayOrderActivity.class);
        MallTests.tap(order, R.id.address_layout);
        Activity manage = MallTests.next(AddressManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // The seeded user has a single address, so one row is expected.
        assertTrue(AppRun.await(() -> list.getChildCount() == 1));
        AppRun.tap(list.getChildAt(0).findViewById(R.id.edit));
        return MallTests.next(ReceiveAddressActivity.class);
    }

    // an address other than the first, edited from the list, is shown in its own row
    @Test
    public void editedSecondAddressStaysInItsRow() throws Exception {
        // The second address is inserted after start but before openMain, so the address list
        // loads both rows.
        MallTests.start();
        StandInServer.store().insert("addresses", StandInServer.obj("id", "1402", "userId", MallTests.USER_ID,
                "name", "第二收货人", "phoneNumber", "13800000009", "area", "上海市", "address", "南京路2号", "isDefault", false));
        Activity goods = goods(MallTests.openMain(), "入门反曲弓");
        MallTests.tapText(goods.getWindow().getDecorView(), "22磅");
        MallTests.tapText(goods.getWindow().getDecorView(), "红色");
        MallTests.tap(goods, R.id.buy);
        MallTests.tap(MallTests.next(PayOrderActivity.class), R.id.address_layout);
        Activity manage = MallTests.next(AddressManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // Counts adapter items instead of child views, since a row may not be laid out yet.
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 2));
        AppRun.tap(row(list, 1, R.id.edit));
        // The intent is kept so that the edit's result can be handed back to the list against that
        // same request.
        Intent opened = AppRun.nextStarted();
        Activity edit = AppRun.open(opened).get();
        ((EditText) edit.findViewById(R.id.et_contact)).setText("新收货人");
        MallTests.tap(edit, R.id.complete);
        // Waiting for finishing makes sure the result code and intent have been set. Robolectric
        // does not deliver them on its own, so the next line passes them to the list.
        assertTrue(AppRun.await(edit::isFinishing));
        shadowOf(manage).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Row 1 must show the new name while row 0 keeps its own, so an edit made from the second
        // row cannot land on the first.
        assertTrue(AppRun.await(() -> "新收货人".contentEquals(row(list, 1, R.id.name).getText())));
        assertEquals("测试射手", row(list, 0, R.id.name).getText().toString());
        assertEquals("新收货人", StandInServer.store().find("addresses", "id", "1402").getString("name"));
    }

    // the second order of the list, cancelled in its detail, shows closed in its own row
    @Test
    public void cancelledSecondOrderShowsInItsRow() throws Exception {
        MainActivity main = MallTests.main();
        JSONObject order = placeOrder(main);
        // Adds one copy of the order, giving two rows, both unpaid.
        moreOrders(order, 1);
        Activity list = MallTests.fromMe(main, R.id.rl_myorder, OrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> orders.getChildCount() == 2));
        AppRun.tap(orders.getChildAt(1));
        Intent opened = AppRun.nextStarted();
        Activity detail = AppRun.open(opened).get();
        MallTests.tapText(detail.getWindow().getDecorView(), "取消订单");
        MallTests.shown(detail, "已关闭");
        // The store records the cancellation as status 4, which the detail shows as 已关闭.
        assertEquals(4, order.getIntValue("status"));
        MallTests.tap(detail, R.id.back);
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(AppRun.await(() -> "已关闭".contentEquals(row(orders, 1, R.id.state).getText())));
        // The first row must stay 待支付, proving only the tapped row was updated.
        assertEquals("待支付", row(orders, 0, R.id.state).getText().toString());
    }

    // an order the pay SDK reports paid in its detail shows paid in the list on going back
    @Test
    public void orderPaidInItsDetailShowsPaidInTheList() throws Exception {
        MainActivity main = MallTests.main();
        JSONObject order = placeOrder(main);
        Activity list = MallTests.fromMe(main, R.id.rl_myorder, OrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> orders.getChildCount() == 1));
        AppRun.tap(orders.getChildAt(0));
        Intent opened = AppRun.nextStarted();
        Activity detail = AppRun.open(opened).get();
        // The stubbed pay SDK will return this result on its next call.
        PayTask.setNextResult("9000");
        MallTests.tapText(detail.getWindow().getDecorView(), "去支付");
        MallTests.shown(detail, "待发货");
        MallTests.tap(detail, R.id.back);
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(AppRun.await(() -> "待发货".contentEquals(row(orders, 0, R.id.state).getText())));
        // The store still says 0, so the list's 待发货 can only come from the result the detail
        // handed back, not from the stored status.
        assertEquals("the stand-in keeps it unpaid", 0, order.getIntValue("status"));
    }

    // an unpaid points order is paid with points from its detail: refused while the server's
    // balance is short, then paid, and the list shows it paid on going back
    @Test
    public void unpaidPointsOrderIsPaidWithPoints() throws Exception {
        MallTests.start();
        JSONObject me = StandInServer.store().userById(MallTests.USER_ID);
        // The test starts with 1000 points. Paying leaves 400, so this goods costs 600 points.
        me.put("points", 1000);
        JSONObject order = StandInServer.store().insert("orders", StandInServer.obj("userId", MallTests.USER_ID,
                "goodsId", "1102", "spec", StandInServer.obj("id", "1102-0", "specification", new JSONObject()), "amount", 1, "addressId", "1401", "status", 0, "orderTime", System.currentTimeMillis()));
        MainActivity main = MallTests.openMain();
        Activity list = MallTests.fromMe(main, R.id.rl_myorder, OrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> orders.getChildCount() == 1));
        AppRun.tap(orders.getChildAt(0));
        Intent opened = AppRun.nextStarted();
        Activity detail = AppRun.open(opened).get();
        synchronized (StandInServer.store()) {
            // The balance is lowered only after the detail has opened, so the refusal must come
            // from the server's check at pay time rather than from what the detail showed.
            me.put("points", 100);   // spent on another device
        }
        MallTests.tapText(detail.getWindow().getDecorView(), "去支付");
        // After the refusal the order stays 待支付, and a second try with enough points must still
        // work.
        MallTests.shown(detail, "积分不足");
        MallTests.shown(detail, "待支付");
        synchronized (StandInServer.store()) {
            me.put("points", 1000);
        }
        MallTests.tapText(detail.getWindow().getDecorView(), "去支付");
        MallTests.shown(detail, "待发货");
        assertEquals(1, order.getIntValue("status"));
        // 1000 − 600 = 400 points remain after one successful payment.
        assertEquals(400, me.getIntValue("points"));
        MallTests.tap(detail, R.id.back);
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(AppRun.await(() -> "待发货".contentEquals(row(orders, 0, R.id.state).getText())));
    }

    // after a full second page, the next load-more brings the third page, not the second again
    @Test
    public void loadMoreBringsEachOrderOnce() throws Exception {
        MainActivity main = MallTests.main();
        // 1 placed plus 44 copies gives 45 orders.
        moreOrders(placeOrder(main), 44);
        Activity list = MallTests.fromMe(main, R.id.rl_myorder, OrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        // The first load brings 20 orders, so pages hold 20, 20 and then 5.
        assertTrue(AppRun.await(() -> orders.getAdapter().getItemCount() == 20));
        // Scrolls a screen at a time and advances the app's clock between scrolls. The loop stops
        // once 45 items are present, with at most 300 rounds.
        for (int i = 0; i < 300 && orders.getAdapter().getItemCount() < 45; i++) {
            orders.scrollBy(0, orders.getHeight());
            AppRun.advance(100);
        }
        // Exactly 45 items means no page came twice. Fetching the second page again would push the
        // count past 45.
        assertEquals(45, orders.getAdapter().getItemCount());
    }

    /** n more unpaid orders like that one, kept by the stand-in after it. */
    private static void moreOrders(JSONObject order, int n) {
        for (int i = 0; i < n; i++) {
            // The copy keeps the user, goods, spec and status, but drops its id so that it does
            // not carry the original's id.
            JSONObject copy = order.clone();
            copy.remove("id");
            StandInServer.store().insert("orders", copy);
        }
    }

    /** The text view with that id in the list's row, scrolled into sight. */
    private static TextView row(RecyclerView list, int row, int id) {
        // A view holder only exists once its row is laid out, so the list scrolls to the row and
        // waits for it before looking up the text view.
        list.scrollToPosition(row);
        assertTrue(AppRun.await(() -> list.findViewHolderForAdapterPosition(row) != null));
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }
}
