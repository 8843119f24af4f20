/*
 * Shows one membership tier's purchase page and runs its payment through either Alipay or WeChat.
 * The type argument picks a hard-coded set of four plan options and six benefit tiles, and the
 * optional VipEvent shows a promotional banner. Tapping a plan opens BuyVipWindow, whose chosen
 * pay type asks orderPresenter for an order, and the presenter answers through getAlipaySuccess or
 * getWeiPaySuccess. The Alipay result returns through payRunnable and mHandler, the WeChat result
 * through onFinish, and either success dismisses the window, sets buy and posts AuthSuccessEvent
 * and VipChargeEvent.
 */
package com.beltavex.archeryplus.ui.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.BuyVipWindow;
import com.beltavex.archeryplus.entity.event.VipChargeEvent;
import com.beltavex.archeryplus.entity.pay.AuthResult;
import com.beltavex.archeryplus.entity.pay.Order;
import com.beltavex.archeryplus.entity.pay.OrderInfo;
import com.beltavex.archeryplus.entity.pay.PayResult;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.entity.vip.VipChargeOption;
import com.beltavex.archeryplus.entity.vip.VipEvent;
import com.beltavex.archeryplus.entity.vip.VipRight;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.OrderPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.vip.adapter.VipChargeAdapter;
import com.beltavex.archeryplus.ui.vip.adapter.VipRightAdapter;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OrderLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;
import com.beltavex.archeryplus.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and, while a WeChat payment is pending, as the static pay-finish
 * listener of WXPayEntryActivity.
 */
public class ChargeVipFragment extends BaseFragment implements OrderLoadView, WXPayEntryActivity.OnPayFinishListener {
    @BindView(R.id.activity_cover)
    ImageView activityCover;
    @BindView(R.id.activity_layout)
    ConstraintLayout activityLayout;
    @BindView(R.id.charge_title)
    TextView chargeTitle;
    @BindView(R.id.vip_type)
    TextView vipType;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.charge_protocol)
    TextView chargeProtocol;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private VipChargeAdapter chargeAdapter;
    /**
     * Indexed by adapter position; showBuyDialog reads the tapped option's money and month from
     * it.
     */
    private List<VipChargeOption> optionList = new ArrayList<>();
    /**
     * Holds the last shown purchase window so either payment success path can dismiss it.
     */
    private BuyVipWindow buyVipWindow;
    IWXAPI msgApi;
    /**
     * One request object is reused for every WeChat order; getWeiPaySuccess overwrites all its
     * fields before sending.
     */
    PayReq req = new PayReq();
    /**
     * Written on the main thread by getAlipaySuccess and read by payRunnable on the worker thread
     * that method starts.
     */
    private String orderInfo;
    private String orderId;
    private int payType;
    /**
     * 0 selects the basic tier's options and benefits, and any other value selects the advanced
     * set; it is also sent to the presenter with each order.
     */
    private int type;
    private OrderPresenterImpl orderPresenter;
    /**
     * Null when no promotion is attached, which hides the banner.
     */
    VipEvent activity;
    /**
     * Set true after a successful payment on either path.
     */
    boolean buy;
    private List<VipRight> rightList = new ArrayList<>();

    /**
     * Passes type and the VipEvent through fragment arguments rather than fields, so onCreate can
     * restore them when the system re-creates the fragment; the VipEvent goes in as Serializable
     * and may be null.
     */
    public static ChargeVipFragment getInstance(int type, VipEvent activity) {
        ChargeVipFragment fragment = new ChargeVipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("activity", activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without arguments, type stays 0 and activity stays null, giving the basic tier with no
     * banner.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", 0);
            activity = (VipEvent) args.getSerializable("activity");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_charge_vip;
    }

    /**
     * position must be a valid index into optionList; the window shows that option's money, and
     * the listener below reuses the same position to order that option's month count.
     */
    public void showBuyDialog(int position) {
        buyVipWindow = new BuyVipWindow(getActivity(), optionList.get(position).getMoney());
        buyVipWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        buyVipWindow.setOnChargeVipListener(new BuyVipWindow.OnChargeVipListener() {
            @Override
            public void onChargeVip(int payType, int balance) {
                // Pay type 0 means Alipay and any other value WeChat; the balance argument is
                // ignored, and type is sent so the order matches this page's tier.
                if (payType == 0) {
                    orderPresenter.chargeVipByAlipay(optionList.get(position).getMonth(), type);
                } else {
                    orderPresenter.chargeVipByWeichat(optionList.get(position).getMonth(), type);
                }
            }
        });
        // Dims the host window to 0.7 alpha while the popup is open; the dismiss listener restores
        // full alpha whichever way the popup closes.
        AppManager.backgroundAlpha(getActivity(), 0.7f);
        buyVipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(getActivity(), 1f);
            }
        });
    }

    /**
     * Runs once the views are bound, so it can fill them: it builds both lists for the current
     * type, then attaches the adapters and creates the WeChat API and the presenter that payments
     * need.
     */
    @Override
    public void afterBindView() {
        if (activity == null) {
            activityLayout.setVisibility(View.GONE);
        } else {
            activityLayout.setVisibility(View.VISIBLE);
            ImageUtils.load(getContext(), activity.getCover(), activityCover);
        }
        // Tier 0 offers four plans and six benefits; the other tier offers four plans with
        // different values and a partly different set of six benefits.
        if (type == 0) {
            chargeTitle.setText("开通会员时长：");
            vipType.setText("会员特权");
            optionList.add(new VipChargeOption(1, 0, 15));
            optionList.add(new VipChargeOption(3, 0, 42));
            optionList.add(new VipChargeOption(6, 0, 75));
            optionList.add(new VipChargeOption(12, 0, 138));

            rightList.add(new VipRight(R.mipmap.vip_right_gym, R.mipmap.vip_right_gym_default, "赏金任务玩法", "挑战任务拿奖励", true));
            rightList.add(new VipRight(R.mipmap.vip_right_sign, R.mipmap.vip_right_sign_default, "签到福利", "额外获得20积分", true));
            rightList.add(new VipRight(R.mipmap.vip_right_course, R.mipmap.vip_right_course_default, "课程折扣", "额外获得积分", true));
            rightList.add(new VipRight(R.mipmap.vip_right_video, R.mipmap.vip_right_video_default, "互动视频点赞", "互动视频点赞等互动方式", true));
            rightList.add(new VipRight(R.mipmap.vip_right_tag, R.mipmap.vip_right_tag_default, "专属标识", "专属会员标识", true));
            rightList.add(new VipRight(R.mipmap.vip_right_year, R.mipmap.vip_right_year_default, "年费标识", "彰显尊贵身份", true));
        } else {
            chargeTitle.setText("开通会员时长：");
            vipType.setText("高级会员特权");
            optionList.add(new VipChargeOption(1, 0, 38));
            optionList.add(new VipChargeOption(3, 0, 108));
            optionList.add(new VipChargeOption(6, 0, 188));
            optionList.add(new VipChargeOption(12, 0, 328));

            rightList.add(new VipRight(R.mipmap.vip_right_camera, R.mipmap.vip_right_camera_default, "竞技场玩法", "错时对战", true));
            rightList.add(new VipRight(R.mipmap.vip_right_gym, R.mipmap.vip_right_gym_default, "赏金任务玩法", "挑战任务拿奖励", true));
            rightList.add(new VipRight(R.mipmap.vip_right_sign, R.mipmap.vip_right_sign_default, "签到福利", "额外获得20积分", true));
            rightList.add(new VipRight(R.mipmap.vip_right_course, R.mipmap.vip_right_course_default, "课程折扣", "免费课程，折扣课程", true));
            rightList.add(new VipRight(R.mipmap.vip_right_tag, R.mipmap.vip_right_tag_default, "专属标识", "专属会员标识", true));
            rightList.add(new VipRight(R.mipmap.vip_right_year, R.mipmap.vip_right_year_default, "年费标识", "彰显尊贵身份", true));
        }
        // Three columns lay the six benefits out as two rows of three.
        recyclerViewRight.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewRight.setAdapter(new VipRightAdapter(getContext(), rightList));

        chargeAdapter = new VipChargeAdapter(getContext(), optionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(0, 15));
        recyclerView.setAdapter(chargeAdapter);
        // A plan tap goes straight to showBuyDialog with the adapter position.
        chargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showBuyDialog(position);
            }
        });

        // Registers the app with WeChat under Url.APP_ID before any getWeiPaySuccess can call
        // sendReq.
        msgApi = WXAPIFactory.createWXAPI(getContext(), Url.APP_ID, true);
        msgApi.registerApp(Url.APP_ID);
        // Created last; showBuyDialog depends on it, and it reports back through this fragment's
        // OrderLoadView methods.
        orderPresenter = new OrderPresenterImpl(this);
    }

    /**
     * Clears the static listener so WXPayEntryActivity does not keep or call back into this
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WXPayEntryActivity.setOnPayFinishListener(null);
    }

    /**
     * Receives the Alipay result on the looper of the thread that constructed the fragment rather
     * than on the payment worker thread, so the toast, window and event work below runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map produced by payV2 in payRunnable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        buyVipWindow.dismiss();
                        ToasUtil.showCenterToast("支付成功");
                        buy = true;
                        EventBus.getDefault().post(new AuthSuccessEvent());
                        EventBus.getDefault().post(new VipChargeEvent());
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToasUtil.showCenterToast("取消支付");
                    } else {
                        // 其他值就可以判断为支付失败
                        ToasUtil.showCenterToast("支付失败");
                    }
                    break;
                }
                // Builds an AuthResult from the map and shows its auth code in a success or a
                // failure toast.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Message codes that tell mHandler which kind of result msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on the thread started by
     * getAlipaySuccess and hands its result map to mHandler as an SDK_PAY_FLAG message.
     */
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Loger.e(result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Handles the banner, the exchange button and the recharge protocol link; the first two read
     * activity for their URL and goods id.
     */
    @OnClick({R.id.exchange, R.id.activity_cover, R.id.charge_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_cover:
                WebActivity.go(getContext(), activity.getUrl(), "限时活动", false);
                break;
            case R.id.exchange:
                // Routes to the goods detail page through ARouter, passing the promotion's goods
                // id.
                ARouter.getInstance().build("/shop/goods/detail").withString("goodsId", activity.getGoodsId()).navigation(getContext());
                break;
            case R.id.charge_protocol:
                WebActivity.go(getContext(), Url.VIP_PROTOCAL, "用户充值协议", false);
                break;
        }
    }

    /**
     * loadDialog is inherited from BaseFragment.
     */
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
        ToasUtil.showCenterToast(tips);
    }
    /**
     * Stores the order data, then starts a fresh thread for each order to run payRunnable, which
     * reads orderInfo.
     */
    @Override
    public void getAlipaySuccess(Order order) {
        orderInfo = order.getOrderInfo();
        orderId = order.getOrderId();
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void getWeiPaySuccess(OrderInfo info) {
        // The static appId and listener are set before sendReq so WXPayEntryActivity can route
        // this payment's result to onFinish.
        WXPayEntryActivity.appId = info.getAppid();
        WXPayEntryActivity.setOnPayFinishListener(this);
        orderId = info.getOrderId();
        req.appId = info.getAppid();// 微信平台appid
        req.partnerId = info.getPartnerid();// 微信支付分配的商户号
        req.prepayId = info.getPrepayid();// 预支付订单号
        req.packageValue = info.getPackageValue();// 扩展字段
        req.nonceStr = info.getNoncestr();// 随机字符串
        req.timeStamp = info.getTimestamp();// 时间戳
        req.sign = info.getSign();// 签名
        // Hands the filled request to the WeChat client; the payment outcome arrives later through
        // onFinish.
        msgApi.sendReq(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Code 0 is success, -2 a user cancel and anything else a failure, mirroring the Alipay
     * branches; success does the same dismiss, flag and two EventBus posts as the 9000 case.
     */
    @Override
    public void onFinish(int code, String error_string) {
        if (code == 0) {
            ToasUtil.showCenterToast("支付成功");
            Loger.e(error_string + "支付成功" + code);
            buy = true;
            buyVipWindow.dismiss();
            EventBus.getDefault().post(new AuthSuccessEvent());
            EventBus.getDefault().post(new VipChargeEvent());
        } else if (code == -2) {
            ToasUtil.showCenterToast("取消支付");
            Loger.e(error_string + "取消支付" + code);
        } else {
            Loger.e(error_string + "支付失败" + code);
            ToasUtil.showCenterToast("支付失败");
        }
    }

    @Override
    public void getPayError(int code) {

    }
}
