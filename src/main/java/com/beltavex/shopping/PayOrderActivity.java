/*
 * Shows the confirmation screen for one goods item and carries the order through payment.
 * afterCreate reads the goods, spec and amount that ARouter injects, fills in the address, prices
 * and totals, and creates the presenters and the WeChat API. Tapping pay submits the order once
 * and keeps its id in payId. submmitOrderSuccess then pays in points, through Alipay or through
 * WeChat Pay, chosen by scorePay and payType. Alipay reports back through mHandler, and WeChat
 * through onFinish as WXPayEntryActivity's static listener. Results lead to the success page, an
 * OrderEvent or the order detail page, and the screen closes.
 */
package com.beltavex.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.entity.OrderEvent;
import com.beltavex.archeryplus.entity.pay.AuthResult;
import com.beltavex.archeryplus.entity.pay.Order;
import com.beltavex.archeryplus.entity.pay.OrderInfo;
import com.beltavex.archeryplus.entity.pay.PayResult;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.entity.shop.GoodsSpec;
import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.OrderPresenter;
import com.beltavex.archeryplus.presenter.ScorePayPresent;
import com.beltavex.archeryplus.presenter.SubmmitOrderPresent;
import com.beltavex.archeryplus.presenter.impl.OrderPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ScorePayPayPresentImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitOrderPresentImpl;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OrderLoadView;
import com.beltavex.archeryplus.view.ScorePayView;
import com.beltavex.archeryplus.view.SubmmitOrderLoadView;
import com.beltavex.archeryplus.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品下单页
 */
public class PayOrderActivity extends BaseActivity implements SubmmitOrderLoadView, ScorePayView, OrderLoadView, WXPayEntryActivity.OnPayFinishListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.no_address)
    TextView noAddress;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.commdity_name)
    TextView commdityName;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.commodity_layout)
    ConstraintLayout commodityLayout;
    @BindView(R.id.total_score)
    TextView totalScore;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.select_alipay)
    ImageView selectAlipay;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.alipay_layout)
    RelativeLayout alipayLayout;
    @BindView(R.id.select_weichat)
    ImageView selectWeichat;
    @BindView(R.id.weichat_layout)
    RelativeLayout weichatLayout;
    @BindView(R.id.pay)
    TextView pay;
    /**
     * Asks the server for Alipay or WeChat payment data for a submitted order id. Its pending
     * requests are cancelled in onDestroy.
     */
    private OrderPresenter orderPresenter;


    /**
     * Keeps the signed order string for payRunnable and starts it on a new thread, because
     * PayTask.payV2 blocks until the Alipay flow returns. The result comes back through mHandler.
     */
    @Override
    public void getAlipaySuccess(Order order) {

        orderInfo = order.getOrderInfo();
        orderId = order.getOrderId();
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getWeiPaySuccess(OrderInfo orderInfo) {
        // The static appId and listener are set before sendReq so that the WXPayEntryActivity
        // callback reaches onFinish on this activity.
        WXPayEntryActivity.appId = orderInfo.getAppid();
        WXPayEntryActivity.setOnPayFinishListener(this);
        orderId = orderInfo.getOrderId();
        // Copies the server's signed prepay fields into the shared req before sending it.
        req.appId = orderInfo.getAppid();
        req.partnerId = orderInfo.getPartnerid();
        req.prepayId = orderInfo.getPrepayid();
        req.packageValue = orderInfo.getPackageValue();
        req.nonceStr = orderInfo.getNoncestr();
        req.timeStamp = orderInfo.getTimestamp();
        req.sign = orderInfo.getSign();
        msgApi.sendReq(req);
    }

    /**
     * Handles the WeChat payment result: 0 is success, -2 is cancellation and any other code is
     * failure. The static listener is cleared first so that later callbacks no longer reach this
     * activity.
     */
    @Override
    public void onFinish(int errCode, String errStr) {
        WXPayEntryActivity.setOnPayFinishListener(null);
        if (errCode == 0) {
            Loger.e("支付成功" + 0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // On success the cached points drop by goods.getPoints(), for example 500 -
                    // 100 = 400, before goPaySuccess posts the OrderEvent and closes the screen.
                    UserHomepage userHomepage = DemoCache.getUserHomepage();
                    if (userHomepage != null) {
                        userHomepage.setPoints(userHomepage.getPoints() - goods.getPoints());
                    }
                    goPaySuccess();
                }
            });
        } else if (errCode == -2) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            Loger.e(errStr + "取消支付" + errCode);
            goOrderList();
        } else {
            Loger.e(errStr + "支付失败" + errCode);
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            goOrderList();
        }
    }


    @Override
    public void getPayError(int errorType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    /**
     * Request code for the address picker. The success and order detail pages are also opened with
     * it, and onActivityResult treats any RESULT_OK reply with this code as an address pick.
     */
    public final static int REQUEST_ADDRESS = 200;
    /**
     * Filled from the intent extras of the same names when afterCreate calls ARouter inject.
     * amount stays 0 when no extra is given.
     */
    @Autowired
    GoodsSpec spec;
    @Autowired
    Goods goods;
    @Autowired
    int amount;
    private SubmmitOrderPresent submmitOrderPresent;
    private ShopAddress shopAddress;
    private ScorePayPresent scorePayPresent;
    /**
     * Set when the goods price is 0 or less. The order is then paid in points only, and the
     * payment method choice is hidden.
     */
    boolean scorePay;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run first, since every later step reads goods, spec or amount.
        ARouter.getInstance().inject(this);
        scorePayPresent = new ScorePayPayPresentImpl(this);

        // Starts from the cached default address. A null address shows the no-address prompt and
        // blocks payment until one is picked.
        UserHomepage userHomepage = DemoCache.getUserHomepage();
        if (userHomepage != null) {
            shopAddress = userHomepage.getDefaultAddress();
        }
        setAddressInfo();

        commdityName.setText(goods.getName());
        ImageUtils.load(this, goods.getPhoto(), img);
        // Builds the unit price label. Points 100 and price 20 give "100积分+20元", with only the "+"
        // shrunk to 10dp. Points 0 and price 20 give "20元", points 100 and price 0 give "100积分",
        // and both zero leave the label empty.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (goods.getPoints() > 0) {
            builder.append(goods.getPoints() + "积分");
            if (goods.getPrice() > 0) {
                builder.append("+");
                builder.setSpan(new AbsoluteSizeSpan(10, true), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (goods.getPrice() > 0) {
            builder.append(goods.getPrice() + "元");
        }

        price.setText(builder);

        if (goods.getPrice() <= 0) {
            scorePay = true;
            payLayout.setVisibility(View.GONE);
        }
        // Multiplies in BigDecimal before display; for example, price 20 and amount 3 pass 60.0 to
        // NumberUtils.getIntValue.
        totalMoney.setText("￥" + NumberUtils.getIntValue(BigDecimal.valueOf(goods.getPrice()).multiply(BigDecimal.valueOf(amount)).doubleValue()));
        // Joins the spec entries as "key: value" with one space between entries and none after the
        // last; for example, {color=red, size=L} gives "color: red size: L". Order follows the
        // map's iteration order, and an empty map leaves the text empty.
        Iterator iter = spec.getSpecification().entrySet().iterator();
        StringBuffer buffer = new StringBuffer();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            if (iter.hasNext()) {
                buffer.append(entry.getKey() + ": " + entry.getValue() + " ");
            } else {
                buffer.append(entry.getKey() + ": " + entry.getValue());
            }
        }
        rule.setText(buffer);
        // Total points is points times amount; for example, 100 × 3 gives "300积分".
        totalScore.setText(String.valueOf(goods.getPoints() * amount) + "积分");
        num.setText("x" + amount);
        submmitOrderPresent = new SubmmitOrderPresentImpl(this);
        orderPresenter = new OrderPresenterImpl(this);
        // getWeiPaySuccess later uses msgApi to send the payment request.
        msgApi = WXAPIFactory.createWXAPI(this, Url.APP_ID, true);
        msgApi.registerApp(Url.APP_ID);
    }

    /**
     * Switches between the filled address and the no-address prompt. The location icon shows only
     * when an address exists.
     */
    private void setAddressInfo() {
        if (shopAddress != null) {
            name.setText("收货人：" + shopAddress.getName());
            phone.setText(shopAddress.getPhoneNumber());
            address.setText("收货地址：" + shopAddress.getArea() + shopAddress.getAddress());
            noAddress.setVisibility(View.GONE);
            location.setVisibility(View.VISIBLE);
        } else {
            name.setText("");
            address.setText("");
            noAddress.setVisibility(View.VISIBLE);
            location.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending order and payment requests of these two presenters.
        submmitOrderPresent.cancleAll();
        orderPresenter.cancleAll();
        Loger.e("onDestroy");
    }

    /**
     * A null bean, or one without an error, counts as success: RESULT_OK is set, the success page
     * opens with type 1 and this screen closes. Error 1002 shows a not-enough-points tip, and
     * other error codes show nothing.
     */
    @Override
    public void scorePaySuccess(IdBean bean) {
        if (bean == null || bean.getError() == null) {
            setResult(RESULT_OK, new Intent());
            // orderId is set only by the Alipay and WeChat callbacks, so a points-only order passes
            // payId, the id it was submitted under.
            ARouter.getInstance().build("/shop/pay/success").withString("orderId", payId).withInt("status", 0).withInt("position", 0).withInt("type", 1).navigation(this, PayOrderActivity.REQUEST_ADDRESS);
            removeStack(this);
        } else {
            if (bean.getError().getCode() == 1002) {
                showTips("积分不足");
            }
        }
    }

    @Override
    public void scorePayError() {

    }

    @Override
    public void showDialog() {
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void submmitOrderError(int errorType, String massage) {

    }

    /**
     * Error codes 1000 to 1003 each show a matching tip and stop here, and unknown codes stop
     * silently. Otherwise the id is kept in payId so that a second pay tap reuses it. Payment then
     * starts in points when scorePay is set, or else through Alipay for payType 0 and WeChat for
     * 1.
     */
    @Override
    public void submmitOrderSuccess(IdBean bean) {
        if (bean.getError() != null) {
            switch (bean.getError().getCode()) {
                case 1000:
                    showTips("重复下单");
                    break;
                case 1001:
                    showTips("库存不足");
                    break;
                case 1002:
                    showTips("积分不足");
                    break;
                case 1003:
                    showTips("商品已下架");
                    break;
            }
            return;
        }
        String id = bean.getId();
        payId = id;
        if (scorePay) {
            scorePayPresent.scorePay(id);
        } else {
            if (payType == 0) {
                orderPresenter.alipayOrder(bean.getId());
            } else {
                orderPresenter.weichatOrder(bean.getId());
            }
        }
    }

    @Override
    public void showTips(String message) {
        ToasUtil.showCenterToast(message);
    }

    /**
     * Any RESULT_OK reply with REQUEST_ADDRESS replaces shopAddress with the "address" extra and
     * refreshes the address block.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            shopAddress = (ShopAddress) data.getSerializableExtra("address");
            setAddressInfo();
        }
    }


    @OnClick({R.id.back, R.id.address_layout, R.id.alipay_layout, R.id.weichat_layout, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            // Opens the address list in select mode, passing the current address id when there is
            // one. The pick returns through onActivityResult.
            case R.id.address_layout:
                if (shopAddress != null) {
                    ARouter.getInstance().build("/shop/address").withBoolean("select", true).withString("addressId", shopAddress.getId()).navigation(this, REQUEST_ADDRESS);
                } else {
                    ARouter.getInstance().build("/shop/address").withBoolean("select", true).navigation(this, REQUEST_ADDRESS);
                }
                break;
            case R.id.pay:
                // Paying needs an address; without one, only a tip is shown.
                if (shopAddress == null) {
                    ToasUtil.showCenterToast("请选择收货地址");
                    return;
                }
                // The first tap submits the order, and submmitOrderSuccess continues from the
                // server reply.
                if (TextUtils.isEmpty(payId)) {
                    submmitOrderPresent.submmitOrder(goods.getId(), shopAddress.getId(), spec.getId(), amount);
                } else {
                    // order already submitted: go straight to payment with the existing id
                    IdBean idBean = new IdBean();
                    idBean.setId(payId);
                    submmitOrderSuccess(idBean);
                }
                break;
            // payType 0 picks Alipay and 1 picks WeChat. Only the chosen row's check mark stays
            // visible.
            case R.id.alipay_layout:
                payType = 0;
                selectAlipay.setVisibility(View.VISIBLE);
                selectWeichat.setVisibility(View.GONE);
                break;
            case R.id.weichat_layout:
                payType = 1;
                selectAlipay.setVisibility(View.GONE);
                selectWeichat.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 0 (the default, Alipay) or 1 (WeChat). It is ignored when scorePay is set.
     */
    private int payType;
    /**
     * Written by getAlipaySuccess before payRunnable starts, and read by payRunnable on the worker
     * thread.
     */
    private String orderInfo;
    /**
     * Values for Message.what handled by mHandler. payRunnable sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set from the Alipay or WeChat reply. Navigation and the OrderEvent use payId instead.
     */
    String orderId;
    /**
     * Id returned by order submission. Once it is non-empty, pay taps skip submission and go
     * straight to payment.
     */
    private String payId;

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may update
     * views and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success the cached points drop by goods.getPoints(), RESULT_OK is set and the
                // success page opens before finish. "6001" is handled as cancellation and any
                // other status as failure, and both end at the order detail page.
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToasUtil.showCenterToast("支付成功");
                        UserHomepage userHomepage = DemoCache.getUserHomepage();
                        if (userHomepage != null) {
                            userHomepage.setPoints(userHomepage.getPoints() - goods.getPoints());
                        }
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        ARouter.getInstance().build("/shop/pay/success").withString("orderId", payId).navigation(PayOrderActivity.this);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(PayOrderActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                        goOrderList();
                    } else {
                        Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        goOrderList();
                    }
                    break;
                }
                // The authorization result ends at the order detail page whether it passes or
                // fails. The toast shows the returned auth code in either case.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                        goOrderList();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        goOrderList();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Runs off the main thread. payV2 with true shows the SDK's loading indicator and blocks until
     * the user leaves the Alipay flow, then the result map goes to mHandler as SDK_PAY_FLAG.
     */
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(PayOrderActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Loger.e(result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    IWXAPI msgApi;
    /**
     * One PayReq is reused, and getWeiPaySuccess overwrites the fields it sends before each
     * request.
     */
    PayReq req = new PayReq();

    /**
     * Used after a WeChat success. It posts an OrderEvent carrying payId for subscribers, then
     * closes without opening a success page.
     */
    public void goPaySuccess() {
        EventBus.getDefault().post(new OrderEvent(payId));
        finish();
    }

    /**
     * Used after cancellation or failure. It sets RESULT_OK, opens the order detail page for payId
     * and removes this activity through removeStack.
     */
    public void goOrderList() {
        setResult(RESULT_OK, new Intent());
        ARouter.getInstance().build("/shop/order/detail").withString("orderId", payId).withInt("status", 0).withInt("position", 0).navigation(this, REQUEST_ADDRESS);
        removeStack(this);
    }
}
