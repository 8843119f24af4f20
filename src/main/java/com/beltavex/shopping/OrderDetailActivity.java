/*
 * Shows one shop order loaded by its routed id, draws it according to its status, and lets the
 * user cancel it, pay it with points, Alipay or WeChat, confirm receipt, follow its shipping or
 * buy the goods again. The four presenters do the network work and call back into this activity
 * through the view interfaces it implements. Each success callback updates the held order entity
 * and the status field, sets the change flag and redraws through initOrderState. The loaded entity
 * is shared state that every action and payment callback reads, so none of them can run before the
 * first detail load. On leaving, a changed order hands its list position and new status back to
 * the caller as the activity result.
 */
package com.beltavex.shopping;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.entity.pay.AuthResult;
import com.beltavex.archeryplus.entity.pay.Order;
import com.beltavex.archeryplus.entity.pay.OrderInfo;
import com.beltavex.archeryplus.entity.pay.PayResult;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.entity.shop.GoodsSpec;
import com.beltavex.archeryplus.entity.shop.LogicEntity;
import com.beltavex.archeryplus.entity.shop.LogicInfo;
import com.beltavex.archeryplus.entity.shop.OrderDetailEntity;
import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.OrderControlPresent;
import com.beltavex.archeryplus.presenter.OrderDetailPresent;
import com.beltavex.archeryplus.presenter.OrderPresenter;
import com.beltavex.archeryplus.presenter.ScorePayPresent;
import com.beltavex.archeryplus.presenter.impl.OrderControlPresentImpl;
import com.beltavex.archeryplus.presenter.impl.OrderDetailPresentImpl;
import com.beltavex.archeryplus.presenter.impl.OrderPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ScorePayPayPresentImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OrderControlLoadView;
import com.beltavex.archeryplus.view.OrderDetailLoadView;
import com.beltavex.archeryplus.view.OrderLoadView;
import com.beltavex.archeryplus.view.ScorePayView;
import com.beltavex.archeryplus.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/shop/order/detail")
public class OrderDetailActivity extends BaseActivity implements OrderDetailLoadView, ScorePayView, OrderControlLoadView, OrderLoadView, WXPayEntryActivity.OnPayFinishListener {

    /**
     * The detail, control and order presenters are built in afterCreate; the points presenter is
     * only built once the detail arrives, which is why onDestroy checks it for null.
     */
    private OrderDetailPresent orderDetailPresent;
    private ScorePayPresent scorePayPresent;
    private OrderControlPresent orderControlPresent;
    private OrderPresenter orderPresenter;


    /**
     * Filled by ARouter's inject call, and every request and navigation on this screen sends this
     * value rather than the loaded entity's id.
     */
    @Autowired(name = "orderId")
    String orderId;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.top_bar)
    RelativeLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.see_logistics)
    TextView seeLogistics;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.confirm_time)
    TextView confirmTime;
    @BindView(R.id.car)
    ImageView car;
    @BindView(R.id.logic_detail)
    TextView logicDetail;
    @BindView(cn.jzvd.R.id.time)
    TextView time;
    @BindView(R.id.logic_layout)
    ConstraintLayout logicLayout;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_layout)
    ConstraintLayout addressLayout;
    @BindView(R.id.img_commodity)
    ImageView imgCommodity;
    @BindView(R.id.commdity_name)
    TextView commdityName;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.commodity_layout)
    ConstraintLayout commodityLayout;
    @BindView(R.id.trade_time)
    TextView tradeTime;
    @BindView(R.id.trade_method)
    TextView tradeMethod;
    @BindView(R.id.trade_id)
    TextView tradeId;
    @BindView(com.xuexiang.xui.R.id.line)
    TextView line;
    @BindView(R.id.trade_layout)
    LinearLayout tradeLayout;
    @BindView(R.id.actual_tips)
    TextView actualTips;
    @BindView(R.id.actual_price)
    TextView actualPrice;
    @BindView(R.id.actual_layout)
    RelativeLayout actualLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.already_layout)
    LinearLayout alreadyLayout;
    @BindView(R.id.offical_phone)
    TextView officalPhone;
    @BindView(R.id.select_alipay)
    ImageView selectAlipay;
    @BindView(R.id.select_weichat)
    ImageView selectWeichat;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;

    @BindView(R.id.trade_state)
    TextView tradeState;


    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;

    /**
     * Set by getOrderDetailSuccess and then read by the click handlers, show and every payment
     * callback, so it must be loaded before any of them fire.
     */
    OrderDetailEntity orderDetailEntity;

    /**
     * The caller's list index, which is only handed back in the result and passed on to the
     * control presenter.
     */
    @Autowired(name = "position")
    int position;
    /**
     * Starts at 0, so the first load marks a change only when the server reports a status other
     * than 0.
     */
    int status;
    /**
     * When true, leaving through the back key or the back button sets RESULT_OK with position and
     * status.
     */
    boolean change;
    /**
     * Read by the unpaid branch of initOrderState, both to pick the points route and to hide the
     * cash method picker.
     */
    boolean scorePay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Injection must come before getOrderDetail below, because it fills orderId from the
        // route.
        ARouter.getInstance().inject(this);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.blue_light));
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        // Pushes the top bar down by the status bar height on API 21 and later, where the layout
        // is drawn behind it.
        layoutParams.topMargin = Build.VERSION.SDK_INT >= 21 ? ScreenInfo.getStatusHeight(getContext()) : 0;
        topbar.setLayoutParams(layoutParams);
        orderDetailPresent = new OrderDetailPresentImpl(this);
        orderDetailPresent.getOrderDetail(orderId);
        orderControlPresent = new OrderControlPresentImpl(this);
        orderPresenter = new OrderPresenterImpl(this);

        // The WeChat API is registered here, so it is ready before getWeiPaySuccess sends a pay
        // request.
        msgApi = WXAPIFactory.createWXAPI(this, Url.APP_ID, true);
        msgApi.registerApp(Url.APP_ID);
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
    public void showTips(String tips) {
        showSnackBar(name, tips);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity entity) {
        Loger.e(JSON.toJSONString(entity));
        // Rebuilt on every successful load, so a reload leaves the previous instance unused.
        scorePayPresent = new ScorePayPayPresentImpl(this);
        orderDetailEntity = entity;
        if (status != entity.getStatus()) {
            status = entity.getStatus();
            change = true;
        }
        // An order with no cash price is paid with points, as the order screen decides.
        scorePay = entity.getGoods().getPrice() <= 0;
        // Runs after scorePay is set, because the unpaid case reads it to choose the pay route and
        // the picker's visibility.
        initOrderState(entity);
        ShopAddress shopAddress = entity.getAddress();
        // Without an address, the name, phone and address views keep whatever text they had.
        if (shopAddress != null) {
            name.setText(shopAddress.getName());
            phone.setText(shopAddress.getPhoneNumber());
            address.setText("收货地址：" + shopAddress.getArea() + shopAddress.getAddress());
        }
        Goods goods = entity.getGoods();
        commdityName.setText(goods.getName());
        num.setText("x" + entity.getAmount());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The unit price reads as points, a small 10dp plus sign and yuan. For 100 points and 9.9
        // yuan the text is 100积分+9.9元; the span covers only the plus, which is the last character
        // appended.
        if (goods.getPoints() > 0) {
            builder.append(goods.getPoints() + "积分");
            if (goods.getPrice() > 0) {
                 builder.append("+");
                 builder.setSpan(new AbsoluteSizeSpan(10,true),builder.length()-1,builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
             }
        }
        if (goods.getPrice() > 0) {
            builder.append(goods.getPrice() + "元");
        }
        price.setText(builder);
        // The order total: the order's total points and the price times the amount, in the same form.
        SpannableStringBuilder total = new SpannableStringBuilder();
        if (entity.getTotalPoints() > 0) {
            total.append(entity.getTotalPoints() + "积分");
            if (goods.getPrice() > 0) {
                total.append("+");
                total.setSpan(new AbsoluteSizeSpan(10,true),total.length()-1,total.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (goods.getPrice() > 0) {
            // The product is built from BigDecimal values. A price of 9.9 and an amount of 3
            // prints as 29.7元 through BigDecimal's own toString.
            total.append(BigDecimal.valueOf(goods.getPrice()).multiply(BigDecimal.valueOf(entity.getAmount())) + "元");
        }
        actualPrice.setText(total);
        // A spec photo is preferred, and the goods photo is the fallback when there is no spec or
        // its photo is empty.
        if (entity.getSpec() == null || TextUtils.isEmpty(entity.getSpec().getPhoto())){
            ImageUtils.load(this,entity.getGoods().getPhoto(),imgCommodity);
        }else {
            ImageUtils.load(this, entity.getSpec().getPhoto(), imgCommodity);
        }
        tradeId.setText(entity.getId());
        tradeTime.setText(DateUtils.long2StrDate(entity.getOrderTime(), "yyyy-MM-dd HH:mm"));
        // Any payment type other than 0, 1 and 2 leaves the method text unchanged.
        switch (entity.getPaymentType()) {
            case 0:
                tradeMethod.setText("支付宝");
                break;
            case 1:
                tradeMethod.setText("微信");
                break;
            case 2:
                tradeMethod.setText("积分");
                break;
        }
        LogicEntity logicEntity = entity.getExpInfo();
        // Each link is checked because any of the expression info, its info or its trace may be
        // absent. In that case the placeholder text is shown and the time is cleared.
        if (logicEntity != null && logicEntity.getInfo() != null && logicEntity.getInfo().getTrace() != null) {
            LogicInfo info = logicEntity.getInfo();
            logicDetail.setText(info.getTrace().getAcceptStation());
            time.setText(info.getTrace().getAcceptTime());
        } else {
            logicDetail.setText("暂无物流信息");
            time.setText("");
        }
        if (entity.getSpec() != null && entity.getSpec().getSpecification() != null) {
            // Joins the spec entries with single spaces and no trailing space, in the map's
            // iteration order. For example, entries 颜色=红 and 尺寸=L give 颜色:红 尺寸:L.
            Iterator<Map.Entry<String, String>> iterator = entity.getSpec().getSpecification().entrySet().iterator();
            StringBuffer s = new StringBuffer();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (iterator.hasNext()) {
                    s.append(entry.getKey() + ":" + entry.getValue() + " ");
                } else {
                    s.append(entry.getKey() + ":" + entry.getValue());
                }
            }
            rule.setText(s);
            rule.setVisibility(View.VISIBLE);
        } else {
            rule.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws the labels, icon, buttons and sections for the entity's status and replaces the
     * click listeners each time. The success callbacks call it again after they change the status.
     * Statuses outside 0 to 4 change nothing.
     */
    private void initOrderState(OrderDetailEntity entity) {
        switch (entity.getStatus()) {
            case 0://未支付
                actualTips.setText("订单总额");
                tips.setText("待支付");
                seeLogistics.setVisibility(View.VISIBLE);
                seeLogistics.setText("取消订单");
                seeLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position goes with the request and comes back in cancleOrderSuccess.
                        orderControlPresent.cancleOrder(position, orderId);
                    }
                });
                confirm.setText("去支付");
                confirm.setVisibility(View.VISIBLE);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This check runs before any route, cash routes included, so an order
                        // whose total points is 0 passes whenever the cached balance is not
                        // negative.
                        if (DemoCache.getUserHomepage().getPoints() < entity.getTotalPoints()) {
                            showSnackBar(back, "积分不足");
                            return;
                        }
                        // Points orders go to the points presenter. Otherwise payType picks Alipay
                        // for 0 and WeChat for any other value.
                        if (scorePay) {
                            scorePayPresent.scorePay(orderId);
                        } else if (payType == 0) {
                            orderPresenter.alipayOrder(orderId);
                        } else {
                            orderPresenter.weichatOrder(orderId);
                        }
                    }
                });
                logicLayout.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.shopping_un_pay);
                // The deadline is the order time plus 15 minutes (15*60*1000 = 900000 ms). For an
                // order placed 5 minutes ago, 600000 ms is passed to the countdown formatter.
                confirmTime.setText(DateUtils.minitueCountDown((entity.getOrderTime() + 15 * 60 * 1000) - System.currentTimeMillis()) + "后自动取消订单");
                tradeLayout.setVisibility(View.GONE);
                tradeState.setText("未支付");
                if (!scorePay) {
                    payLayout.setVisibility(View.VISIBLE);
                } else {
                    payLayout.setVisibility(View.GONE);
                }
                officalPhone.setVisibility(View.GONE);
                // show(false) hides the service phone row and shows the divider instead.
                show(false);
                break;
            case 1://待发货
                actualTips.setText("实际支付");
                tips.setText("待发货");
                seeLogistics.setVisibility(View.GONE);
                logicLayout.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.shopping_wait_send);
                confirmTime.setVisibility(View.GONE);
                tradeState.setText("已支付");
                confirm.setText("确认收货");
                confirm.setVisibility(View.GONE);
                // The listener is bound even though the button is hidden in this state.
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderControlPresent.confirmOrder(position, orderId);
                    }
                });
                show(true);
                break;
            case 2://待收货
                actualTips.setText("实际支付");
                tips.setText("待收货");
                seeLogistics.setVisibility(View.VISIBLE);
                seeLogistics.setText("查看物流");
                confirm.setText("确认收货");
                confirm.setVisibility(View.VISIBLE);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderControlPresent.confirmOrder(position, orderId);
                    }
                });
                seeLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/shop/logic").withString("orderId", orderId).navigation(OrderDetailActivity.this);
                    }
                });
                img.setImageResource(R.mipmap.shopping_logic_car);
                confirmTime.setVisibility(View.VISIBLE);
                // Ten days is 10*24*60*60*1000 = 864000000 ms, which still fits in an int before
                // it is added to the long order time.
                long remain = (entity.getOrderTime() + 10 * 24 * 60 * 60 * 1000) - System.currentTimeMillis();
                confirmTime.setText(DateUtils.dayCountDown(remain) + "后自动收货");
                tradeState.setText("已支付");
                logicLayout.setVisibility(View.VISIBLE);
                show(true);
                break;
            case 3://已签收
                actualTips.setText("实际支付");
                tips.setText("已签收");
                seeLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/shop/logic").withString("orderId", orderId).navigation(OrderDetailActivity.this);
                    }
                });
                confirm.setVisibility(View.VISIBLE);
                confirm.setText("再次购买");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the goods detail route with the ordered goods' id.
                        ARouter.getInstance().build("/shop/goods/detail").withString("goodsId", entity.getGoods().getId()).navigation(OrderDetailActivity.this);
                    }
                });
                img.setImageResource(R.mipmap.shopping_receive);
                tradeState.setText("已支付");
                confirmTime.setVisibility(View.GONE);
                show(true);
                break;
            case 4://已关闭
                tips.setText("已关闭");
                seeLogistics.setVisibility(View.GONE);
                confirm.setVisibility(View.VISIBLE);
                confirm.setText("再次购买");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/shop/goods/detail").withString("goodsId", entity.getGoods().getId()).navigation(OrderDetailActivity.this);
                    }
                });
                logicLayout.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.shopping_close);
                tradeState.setText("未支付");
                confirmTime.setVisibility(View.GONE);
                actualLayout.setVisibility(View.GONE);
                tradeLayout.setVisibility(View.GONE);
                show(true);
                break;
        }
    }

    /**
     * With false, it shows only the divider. With true, it hides the divider and shows the phone
     * row only when the order has a tel number; the number is then made tappable, colored and not
     * underlined, and a tap opens the dialer with it.
     */
    private void show(boolean flag) {
        if (!flag) {
            phoneLayout.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            return;
        }
        line.setVisibility(View.GONE);
        if (TextUtils.isEmpty(orderDetailEntity.getTel())) {
            phoneLayout.setVisibility(View.GONE);
            return;
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString("有疑问致电客服:" + orderDetailEntity.getTel());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppManager.goDialPhone(OrderDetailActivity.this, orderDetailEntity.getTel());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.score_orange_sign));
                ds.setUnderlineText(false);
            }
        };
        // The prefix 有疑问致电客服: is 8 characters long, so the span starting at 8 covers exactly the
        // phone number.
        spannableString.setSpan(clickableSpan, 8, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        officalPhone.setText(spannableString);
    }

    @Override
    public void getOrderDetailError(int code, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scorePayPresent != null) {
            scorePayPresent.cancleAll();
        }
        // These three presenters are always built in afterCreate, so they need no null check.
        orderDetailPresent.cancleAll();
        orderControlPresent.cancleAll();
        orderPresenter.cancleAll();
    }

    @Override
    public void onBackPressed() {
        // Sends back the row position and the last status, so the caller can update that row
        // without reloading.
        if (change) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("status", status);
            setResult(RESULT_OK, intent);
        }
        // Closes the screen through the base class instead of calling super.
        removeStack(this);
    }

    @Override
    public void cancleOrderSuccess(int position) {
        // Status 4 is the closed state, and the redraw shows the buy-again button.
        change = true;
        status = 4;
        orderDetailEntity.setStatus(4);
        initOrderState(orderDetailEntity);
    }

    @Override
    public void cancleOrderError(int code, String msg) {
        showSnackBar(back, "系统异常，请重试");
    }

    @Override
    public void confirmOrderSuccess(int position) {
        change = true;
        // Status 3 is the signed state, and the redraw shows buy again instead of confirm.
        status = 3;
        orderDetailEntity.setStatus(3);
        initOrderState(orderDetailEntity);
    }

    @Override
    public void confirmOrderError(int code, String msg) {
        showSnackBar(back, "系统异常，请重试");
    }

    public void inumer() {
        List<String> arrays = new ArrayList<>();
        HashMap<String, GoodsSpec> hashMap = new HashMap<>();
        for (Map.Entry<String, GoodsSpec> entry : hashMap.entrySet()) {
            GoodsSpec goodsSpec = entry.getValue();
            goodsSpec.getSpecification();
        }
    }

    /**
     * A points payment moves the order to awaiting shipment with payment type 2 and takes the
     * total points off the cached balance. An answer with an error (1002: too few points) leaves
     * the order unpaid.
     */
    @Override
    public void scorePaySuccess(IdBean bean) {
        if (bean.getError() != null) {
            showSnackBar(back, bean.getError().getCode() == 1002 ? "积分不足" : "系统异常，请重试");
            return;
        }
        // Type 2 makes the payment method read as points if the trade row is shown.
        orderDetailEntity.setStatus(1);
        orderDetailEntity.setPaymentType(2);
        status = 1;
        change = true;
        initOrderState(orderDetailEntity);
        UserHomepage userHomepage = DemoCache.getUserHomepage();
        // The cached balance is lowered locally, so later checks on this or other screens see the
        // spent points without a reload.
        userHomepage.setPoints(userHomepage.getPoints() - orderDetailEntity.getTotalPoints());
    }

    @Override
    public void scorePayError() {

    }

    @Override
    public void getPayError(int code) {

    }

    /**
     * The back case repeats onBackPressed so that both exits return the same result.
     */
    @OnClick({R.id.back, R.id.logic_layout, R.id.alipay_layout, R.id.weichat_layout, R.id.tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (change) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.putExtra("status", status);
                    setResult(RESULT_OK, intent);
                }
                removeStack(this);
                break;
            case R.id.logic_layout:
                ARouter.getInstance().build("/shop/logic").withString("orderId", orderId).navigation(OrderDetailActivity.this);
                break;
            case R.id.alipay_layout:
                // Only the selected method's check mark stays visible, and payType records the
                // choice for the pay button.
                payType = 0;
                selectAlipay.setVisibility(View.VISIBLE);
                selectWeichat.setVisibility(View.GONE);
                break;
            case R.id.weichat_layout:
                selectAlipay.setVisibility(View.GONE);
                selectWeichat.setVisibility(View.VISIBLE);
                payType = 1;
                break;
        }
    }

    IWXAPI msgApi;
    /**
     * One request object is reused and overwritten field by field on every WeChat payment.
     */
    PayReq req = new PayReq();

    /**
     * Written in getAlipaySuccess before the pay thread starts, and read by that thread.
     */
    private String orderInfo;

    private String payId;

    /**
     * Starts at 0, so Alipay is used unless the WeChat row has been tapped.
     */
    private int payType;

    /**
     * Created while the activity is built on the main thread, so it runs the results posted by the
     * pay thread on the main thread, where views can be changed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToasUtil.showCenterToast("支付成功");
                        // A 9000 result marks the order as awaiting shipment with payment type 0
                        // and takes its total points off the cached balance, the same as the other
                        // success paths.
                        orderDetailEntity.setStatus(1);
                        orderDetailEntity.setPaymentType(0);
                        status = 1;
                        change = true;
                        UserHomepage userHomepage = DemoCache.getUserHomepage();
                        userHomepage.setPoints(userHomepage.getPoints() - orderDetailEntity.getTotalPoints());
                        initOrderState(orderDetailEntity);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(OrderDetailActivity.this, "取消支付", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(OrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderDetailActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderDetailActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 支付宝支付业务
     */
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // payV2 blocks until the payment UI finishes, which is why this runs on its own thread
            // and posts the result map to mHandler as what 1.
            PayTask alipay = new PayTask(OrderDetailActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Loger.e(result.toString());
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    @Override
    public void getAlipaySuccess(Order order) {
        // The order string is stored in a field because payRunnable reads it there.
        orderInfo = order.getOrderInfo();
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getWeiPaySuccess(OrderInfo orderInfo) {
        // The app id and listener are set on WXPayEntryActivity before the request is sent, so
        // that its result callback reaches onFinish here.
        WXPayEntryActivity.appId = orderInfo.getAppid();
        WXPayEntryActivity.setOnPayFinishListener(this);
        req.appId = orderInfo.getAppid();
        req.partnerId = orderInfo.getPartnerid();
        req.prepayId = orderInfo.getPrepayid();
        req.packageValue = orderInfo.getPackageValue();
        req.nonceStr = orderInfo.getNoncestr();
        req.timeStamp = orderInfo.getTimestamp();
        req.sign = orderInfo.getSign();
        // Every field of the reused request is overwritten with the server's signed values before
        // it is sent.
        msgApi.sendReq(req);
    }

    @Override
    public void onFinish(int code, String msg) {
        // Code 0 is handled as success and -2 as a user cancel; any other code shows the failure
        // toast. Success sets payment type 1 and lowers the cached points.
        if (code == 0) {
            Loger.e("支付成功");
            ToasUtil.showCenterToast("支付成功");
            orderDetailEntity.setStatus(1);
            orderDetailEntity.setPaymentType(1);
            status = 1;
            change = true;
            initOrderState(orderDetailEntity);
            UserHomepage userHomepage = DemoCache.getUserHomepage();
            userHomepage.setPoints(userHomepage.getPoints() - orderDetailEntity.getTotalPoints());
        } else if (code == -2) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            Loger.e(msg + "取消支付" + code);
        } else {
            Loger.e(msg + "支付失败" + code);
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
