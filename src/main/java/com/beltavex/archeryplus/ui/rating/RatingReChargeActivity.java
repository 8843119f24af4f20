/*
 * Sells rating vouchers. ratingInit loads the unit price into `cost` and the user picks a quantity
 * from `COUNTS`. A pay button sends `cost * count` to `OrderPresenter`. Alipay orders are paid on
 * a background thread with the result posted back to the main thread. WeChat orders are sent as a
 * `PayReq`, and the result returns through the static listener on `WXPayEntryActivity` to
 * onFinish. A successful payment reloads the rating data, and `RatingConsumeRecordFragment` fills
 * `R.id.container` with the voucher record.
 */
package com.beltavex.archeryplus.ui.rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.discover.rate.entity.RateBean;
import com.beltavex.archeryplus.entity.pay.Order;
import com.beltavex.archeryplus.entity.pay.OrderInfo;
import com.beltavex.archeryplus.entity.pay.PayResult;
import com.beltavex.archeryplus.presenter.OrderPresenter;
import com.beltavex.archeryplus.presenter.impl.OrderPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RatingPresenterImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OrderLoadView;
import com.beltavex.archeryplus.view.RatingView;
import com.beltavex.archeryplus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 购买评级券: 选张数, 用支付宝或微信支付; 下面是评级券的消费记录.
 * 单价取自本赛季评级 (RateBean.rating.cost).
 */
public class RatingReChargeActivity extends BaseActivity implements OrderLoadView, RatingView,
        WXPayEntryActivity.OnPayFinishListener, View.OnClickListener {

    /**
     * Position i pairs with `countViews[i]`, and the setup loop indexes both arrays with the same
     * i, so the two lengths must match.
     */
    private static final int[] COUNTS = {1, 3, 5};

    private TextView[] countViews;
    private TextView price;
    private TextView tvProtocol;
    private String protocol;
    /**
     * Zero means the price has not arrived or could not be parsed. checkPrice blocks payment and
     * showPrice shows nothing in that state.
     */
    private double cost;
    /**
     * Starts at 1, matching `countViews[0]`, which afterCreate marks selected.
     */
    private int count = COUNTS[0];
    private OrderPresenter orderPresenter;
    private RatingPresenterImpl ratingPresenter;
    private IWXAPI msgApi;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * `protocol` may be empty. The link then stays hidden until getRatingSuccess supplies one.
     */
    public static void go(Context context, String protocol) {
        Intent intent = new Intent(context, RatingReChargeActivity.class);
        intent.putExtra("protocol", protocol);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_recharge;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        protocol = getIntent().getStringExtra("protocol");
        price = findViewById(R.id.price);
        tvProtocol = findViewById(R.id.protocol);
        countViews = new TextView[]{findViewById(R.id.count_one), findViewById(R.id.count_two), findViewById(R.id.count_three)};
        for (int i = 0; i < countViews.length; i++) {
            countViews[i].setText(COUNTS[i] + "张");
            countViews[i].setOnClickListener(this);
        }
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.alipay).setOnClickListener(this);
        findViewById(R.id.weixin).setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        tvProtocol.setVisibility(TextUtils.isEmpty(protocol) ? View.GONE : View.VISIBLE);
        countViews[0].setSelected(true);
        // The app id is registered with the WeChat API here, before any `PayReq` can be sent.
        msgApi = WXAPIFactory.createWXAPI(this, Url.APP_ID, true);
        msgApi.registerApp(Url.APP_ID);
        orderPresenter = new OrderPresenterImpl(this);
        ratingPresenter = new RatingPresenterImpl(this);
        // The price is blank until this request answers, because `cost` is still 0.
        ratingPresenter.ratingInit();
        // A recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, RatingConsumeRecordFragment.getInstance(0))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.count_one:
                selectCount(0);
                break;
            case R.id.count_two:
                selectCount(1);
                break;
            case R.id.count_three:
                selectCount(2);
                break;
            case R.id.alipay:
                if (checkPrice()) {
                    // The amount is the unit price times the chosen count: for example, cost 10.0
                    // and count 3 send 30.0.
                    orderPresenter.chargeAlipayRating(cost * count);
                }
                break;
            case R.id.weixin:
                if (checkPrice()) {
                    orderPresenter.chargeWeiPayRating(cost * count);
                }
                break;
            case R.id.protocol:
                // Reachable only while `tvProtocol` is visible, which requires a non-empty
                // `protocol`.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(protocol)));
                break;
        }
    }

    /**
     * `index` addresses both `COUNTS` and `countViews`. Only the tapped view stays selected, and
     * the price is recomputed.
     */
    private void selectCount(int index) {
        count = COUNTS[index];
        for (int i = 0; i < countViews.length; i++) {
            countViews[i].setSelected(i == index);
        }
        showPrice();
    }

    private boolean checkPrice() {
        // Besides warning the user, a failed check re-requests the price so that a later tap can
        // go through.
        if (cost <= 0) {
            ToasUtil.showCenterToast("获取价格失败，请重试");
            ratingPresenter.ratingInit();
            return false;
        }
        return true;
    }

    private void showPrice() {
        // Produces, for example, "¥50.0" for cost 10.0 and count 5. The text is empty while cost
        // is not positive.
        price.setText(cost > 0 ? "¥" + cost * count : "");
    }

    @Override
    public void getRatingSuccess(RateBean rateBean) {
        // A null rating leaves `cost` and `protocol` unchanged. A protocol passed in the intent
        // takes precedence over the server's.
        if (rateBean.getRating() != null) {
            if (TextUtils.isEmpty(protocol)) {
                protocol = rateBean.getRating().getProtocol();
                tvProtocol.setVisibility(TextUtils.isEmpty(protocol) ? View.GONE : View.VISIBLE);
            }
            try {
                // A null cost string makes parseDouble throw `NullPointerException`. That case and
                // unparsable text both set cost to 0, which then blocks payment.
                cost = Double.parseDouble(rateBean.getRating().getCost());
            } catch (NumberFormatException | NullPointerException e) {
                cost = 0;
            }
        }
        showPrice();
    }

    @Override
    public void getRatingError(int code, String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void getAlipaySuccess(final Order order) {
        // 必须异步调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on this worker thread.
                final Map<String, String> result = new PayTask(RatingReChargeActivity.this).payV2(order.getOrderInfo(), true);
                // The result is handed to the main-looper handler because the toasts and the
                // reload must run on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = new PayResult(result).getResultStatus();
                        // Status "9000" is handled as success and "6001" as a cancel. Every other
                        // status, including null, shows a failure toast.
                        if (TextUtils.equals(status, "9000")) {
                            paySuccess();
                        } else if (TextUtils.equals(status, "6001")) {
                            ToasUtil.showCenterToast("取消支付");
                        } else {
                            ToasUtil.showCenterToast("支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void getWeiPaySuccess(OrderInfo info) {
        // The static appId and listener must be set before sendReq, because the WeChat result
        // reaches onFinish only through `WXPayEntryActivity`'s static listener.
        WXPayEntryActivity.appId = info.getAppid();
        WXPayEntryActivity.setOnPayFinishListener(this);
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        msgApi.sendReq(req);
    }

    @Override
    public void onFinish(int errCode, String errStr) {
        // errCode 0 is handled as success and -2 as a cancel. Any other code shows a failure
        // toast.
        if (errCode == 0) {
            paySuccess();
        } else if (errCode == -2) {
            ToasUtil.showCenterToast("取消支付");
        } else {
            ToasUtil.showCenterToast("支付失败");
        }
    }

    private void paySuccess() {
        ToasUtil.showCenterToast("购买成功");
        // Reloading the rating after purchase also refreshes `cost` and the displayed price
        // through getRatingSuccess.
        ratingPresenter.ratingInit();
    }

    @Override
    public void getPayError(int code) {
        ToasUtil.showCenterToast("系统异常，请重试");
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
