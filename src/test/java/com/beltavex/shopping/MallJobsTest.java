package com.beltavex.shopping;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.entity.shop.GoodsSpec;
import com.beltavex.archeryplus.entity.shop.ShopAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Jobs 122-126: browse the mall and a goods item, place an order (it stays unpaid), see and
 * cancel it, follow its logistics, edit a shipping address; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Before
    public void setUp() throws Exception {
        MallTests.signIn();
    }

    @Test
    public void browseMallThenGoodsDetail() throws Exception {
        ARouter.getInstance().build("/mall/home/").navigation(RuntimeEnvironment.getApplication());
        Intent next = AppRun.nextStarted();
        assertEquals(MallActivity.class.getName(), next.getComponent().getClassName());

        Activity mall = AppRun.open(next).get();
        AppRun.pump(500);
        assertNotNull(MallTests.text(mall.getWindow().getDecorView(), "入门反曲弓"));
        MallTests.tapText(mall.getWindow().getDecorView(), "入门反曲弓");
        Intent detail = AppRun.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1101", detail.getStringExtra("goodsId"));

        Activity goods = AppRun.open(detail).get();
        AppRun.pump(500);
        assertNotNull(MallTests.text(goods.getWindow().getDecorView(), "入门反曲弓"));
        assertNotNull(MallTests.text(goods.getWindow().getDecorView(), "399.0元"));
    }

    @Test
    public void placeOrderWithAlipayStaysUnpaid() throws Exception {
        Activity goods = AppRun.open(goodsDetail("1101")).get();
        AppRun.pump(500);
        MallTests.tapText(goods.getWindow().getDecorView(), "22磅");
        MallTests.tapText(goods.getWindow().getDecorView(), "红色");
        goods.findViewById(R.id.add).performClick();
        goods.findViewById(R.id.buy).performClick();
        Intent pay = AppRun.nextStarted();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1101-3", ((GoodsSpec) pay.getSerializableExtra("spec")).getId());
        assertEquals(2, pay.getIntExtra("amount", 0));

        Activity order = AppRun.open(pay).get();
        order.findViewById(R.id.alipay_layout).performClick();
        AppRun.pump(100);
        order.findViewById(R.id.pay).performClick();
        AppRun.pump(1500);

        List<JSONObject> orders = StandInServer.store().findAll("orders", "userId", MallTests.USER_ID);
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).getIntValue("status"));
        assertEquals(2, orders.get(0).getIntValue("amount"));
        assertNotNull("the pay SDK was asked", PayTask.getLastOrderInfo());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailCancelsUnpaidOrderAndShowsLogistics() throws Exception {
        JSONObject order = StandInServer.store().insert("orders", StandInServer.obj("userId", MallTests.USER_ID,
                "goodsId", "1101", "spec", StandInServer.obj("id", "1101-1"), "amount", 1, "addressId", "1401",
                "status", 0, "orderTime", System.currentTimeMillis(),
                "expInfo", StandInServer.obj("info", StandInServer.obj("state", 2, "traces", new Object[]{
                        StandInServer.obj("AcceptStation", "已揽收", "AcceptTime", "2024-01-02 10:00:00")}))));
        String orderId = order.getString("id");

        Activity list = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).get();
        AppRun.pump(800);
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        assertEquals(1, orders.getAdapter().getItemCount());
        orders.measure(0, 0);
        orders.layout(0, 0, 480, 800);
        orders.getChildAt(0).performClick();
        AppRun.pump(300);
        Intent next = AppRun.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));
        Activity detail = AppRun.open(next).get();
        AppRun.pump(500);
        MallTests.tapText(detail.getWindow().getDecorView(), "取消订单");
        AppRun.pump(500);
        assertEquals(4, order.getIntValue("status"));

        ARouter.getInstance().build("/shop/logic").withString("orderId", orderId).navigation(RuntimeEnvironment.getApplication());
        Intent logic = AppRun.nextStarted();
        assertEquals(LogicActivity.class.getName(), logic.getComponent().getClassName());
        Activity logistics = AppRun.open(logic).get();
        AppRun.pump(500);
        assertNotNull(MallTests.text(logistics.getWindow().getDecorView(), "已揽收"));
    }

    @Test
    public void buyWithoutSpecAsksForIt() throws Exception {
        Activity goods = AppRun.open(goodsDetail("1101")).get();
        AppRun.pump(500);
        MallTests.tapText(goods.getWindow().getDecorView(), "22磅");
        goods.findViewById(R.id.buy).performClick();
        assertNull(AppRun.nextStarted());
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsRedeemNeedsEnoughPoints() throws Exception {
        Activity goods = AppRun.open(goodsDetail("1102")).get();
        AppRun.pump(500);
        goods.findViewById(R.id.buy).performClick();
        Intent redeem = AppRun.nextStarted();
        assertEquals(ScorePayOrderActivity.class.getName(), redeem.getComponent().getClassName());
        assertEquals("1102", ((Goods) redeem.getSerializableExtra("goods")).getId());

        Activity score = AppRun.open(redeem).get();
        score.findViewById(R.id.submmit).performClick();
        AppRun.pump(800);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(120, StandInServer.store().userById(MallTests.USER_ID).getIntValue("points"));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void editShippingAddressFromTheList() throws Exception {
        ARouter.getInstance().build("/shop/address").navigation(RuntimeEnvironment.getApplication());
        Intent next = AppRun.nextStarted();
        assertEquals(AddressManageActivity.class.getName(), next.getComponent().getClassName());
        Activity manage = AppRun.open(next).get();
        AppRun.pump(500);
        assertEquals(1, ((RecyclerView) manage.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        Activity edit = AppRun.open(addressEdit()).get();
        ((EditText) edit.findViewById(R.id.et_contact)).setText("新收货人");
        edit.findViewById(R.id.complete).performClick();
        AppRun.pump(500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject address = StandInServer.store().find("addresses", "id", "1401");
        assertEquals("新收货人", address.getString("name"));
        assertEquals(true, address.getBooleanValue("isDefault"));
    }

    @Test
    public void addressNeedsAContact() throws Exception {
        Activity edit = AppRun.open(addressEdit()).get();
        ((EditText) edit.findViewById(R.id.et_contact)).setText("");
        edit.findViewById(R.id.complete).performClick();
        AppRun.pump(300);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        assertEquals("测试射手", StandInServer.store().find("addresses", "id", "1401").getString("name"));
    }

    /** The edit screen as the address list opens it for its first row. */
    private static Intent addressEdit() {
        ShopAddress address = JSON.parseObject(StandInServer.store().find("addresses", "id", "1401").toJSONString(), ShopAddress.class);
        return new Intent(RuntimeEnvironment.getApplication(), ReceiveAddressActivity.class)
                .putExtra("edit", true).putExtra("address", address).putExtra("position", 0);
    }

    private static Intent goodsDetail(String goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", goodsId);
    }
}
