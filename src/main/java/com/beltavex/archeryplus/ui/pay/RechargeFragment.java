/*
 * Shows the user's diamond balance, a grid of six fixed recharge options and a tappable agreement
 * line, and starts a purchase through either the WeChat open SDK or the Alipay SDK. A pay button
 * asks the order presenter for an order. On success the WeChat route fills a PayReq and sends it
 * through the WeChat API. The Alipay route stores the order string and runs PayTask on a worker
 * thread, whose result returns to the main thread through a Handler. Both routes end alike:
 * success reloads the homepage and opens the success screen with the chosen amount, while cancel
 * and failure show toasts.
 */
package com.beltavex.archeryplus.ui.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.entity.event.MoneyEvent;
import com.beltavex.archeryplus.entity.pay.AuthResult;
import com.beltavex.archeryplus.entity.pay.ChargeOption;
import com.beltavex.archeryplus.entity.pay.Order;
import com.beltavex.archeryplus.entity.pay.OrderInfo;
import com.beltavex.archeryplus.entity.pay.PayResult;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.OrderPresenter;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.presenter.impl.OrderPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.util.MClickText;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OrderLoadView;
import com.beltavex.archeryplus.view.UserHomeoageView;
import com.beltavex.archeryplus.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeFragment extends BaseFragment implements OrderLoadView, WXPayEntryActivity.OnPayFinishListener , UserHomeoageView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.account_diamond)
    TextView tv_account_diamond;
    @BindView(R.id.ack)
    TextView ack;
    RechargeAdapter rechargeAdapter ;
    /**
     * Balance shown in tv_account_diamond. It starts from the "diamond" argument and is later
     * replaced by the server value in getinfoSuccess.
     */
    private int account_diamond;
    private String orderInfo;//阿里支付信息
    /**
     * Set from whichever order response, WeChat or Alipay, arrived last.
     */
    private  String orderId;
    IWXAPI msgApi ;
    /**
     * One reusable request object; each WeChat order overwrites all of its fields before it is
     * sent.
     */
    PayReq req = new PayReq();
    List<ChargeOption> optionList = new ArrayList<>();
    /**
     * Diamond count of the option last tapped. It stays 0 until a tap, and the pay buttons only go
     * on when it is positive.
     */
    private int rechargeaccount;//充值数量
    private OrderPresenter orderPresenter;
    private UserHomepagePresenter userHomepagePresenter;

    /**
     * Passes the starting balance through the arguments bundle so it survives fragment
     * re-creation; onCreate reads it back and uses 0 if the key is absent.
     */
    public static RechargeFragment getInstance(int diamond) {
        RechargeFragment f = new RechargeFragment();
        Bundle args = new Bundle();
        args.putInt("diamond", diamond);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            account_diamond = args.getInt("diamond", 0);
        }
    }

    /**
     * Both pay buttons refuse a non-positive amount before asking for an order. The value sent
     * differs by route: for a diamond count of 60, WeChat receives 600 and Alipay receives 6,
     * because the division by 10 is integer division and truncates.
     */
    @OnClick({R.id.recharge_wechat, R.id.recharge_aili, R.id.recharge_record})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_wechat:
                if(rechargeaccount<=0){
                    ToasUtil.showCenterToast("请选择充值金额");
                    return;
                }
                orderPresenter.getWeiPay(rechargeaccount*10);
                break;
            case R.id.recharge_aili:
                if(rechargeaccount<=0){
                    ToasUtil.showCenterToast("请选择充值金额");
                    return;
                }
                orderPresenter.getAlipay(rechargeaccount/10);
                break;
            case R.id.recharge_record:
                launcher(BillingRecordActivity.class);
                break;
        }
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_charge;
    }
    /**
     * Runs once the views are bound. The WeChat API has to be created and registered with
     * Url.APP_ID here, before getWeiPaySuccess calls sendReq on it. The homepage request at the
     * end refreshes the balance through getinfoSuccess.
     */
    @Override
    public void afterBindView() {
        orderPresenter = new OrderPresenterImpl(this);
        msgApi = WXAPIFactory.createWXAPI(getContext(), Url.APP_ID,true);
        msgApi.registerApp(Url.APP_ID);
        Loger.e(Url.APP_ID +" app");
        tv_account_diamond.setText(account_diamond+"");
        intiListener();
        intiAck();
        userHomepagePresenter =new UserHomepagePresenterImpl(this);
        userHomepagePresenter.getMinehomepage();
    }


    /**
     * Fills the fixed option list, shows it in a three-column grid and highlights position 0. A
     * tap moves the highlight and records that option's diamond count as the amount to pay.
     */
    private void intiListener() {
        //充值列表
        optionList.add(new ChargeOption(6,60));
        optionList.add(new ChargeOption(12,120));
        optionList.add(new ChargeOption(48,480));
        optionList.add(new ChargeOption(88,880));
        optionList.add(new ChargeOption(146,1460));
        optionList.add(new ChargeOption(208,2080));
        rechargeAdapter = new RechargeAdapter(getContext(), optionList);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rechargeAdapter.setSelectPosition(0);
        recyclerView.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                rechargeAdapter.setSelectPosition(position);
                rechargeaccount   = optionList.get(position).getDiamond();
            }
        });
    }
    /**
     * Makes the agreement text clickable through MClickText from index 6, the seventh character,
     * to the end. The string resource must be at least six characters long, or setSpan throws.
     */
    private void intiAck() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.ack_recharge));
        spannableString.setSpan(new MClickText(getContext(), 1),6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ack.setText(spannableString);
        ack.setMovementMethod(LinkMovementMethod.getInstance());// 将TextView的移动方法设置成LinkMovementMethod
        ack.setHighlightColor(Color.TRANSPARENT); //消除点击文本时的背景
    }
    // 支付宝---------
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // The fragment may have been detached while PayTask was running. With no
                    // context, no screen or toast can be shown, so the result is dropped.
                    if (getContext() == null) {
                        break;
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                          userHomepagePresenter.getMinehomepage();
                        RechargeSuccessActivity.go(getContext(),rechargeaccount);
                    } else {
                        // "6001" 为取消支付，其他状态视为支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(getContext(), "取消支付",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "支付失败",
                                    Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // The second constructor argument is passed as true to AuthResult, and both
                    // toasts include the auth code.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Values of Message.what that select the handler's cases.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * 支付宝支付业务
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

    @Override
    public void getAlipaySuccess(Order info) {
        // Keeps the signed order string where payRunnable will read it. Each order starts a new
        // thread.
        orderInfo = info.getOrderInfo();
        orderId   = info.getOrderId();
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    @Override
    public void getWeiPaySuccess(OrderInfo info) {
        Loger.e("订单信息 "+ JSON.toJSONString(info));
        WXPayEntryActivity.appId = info.getAppid();
        WXPayEntryActivity.setOnPayFinishListener(this);
        orderId = info.getOrderId();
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
    public void getPayError(int error) {
        ToasUtil.showCenterToast("系统异常，请重试");
    }


    /**
     * No loading dialog or tip UI exists for the order presenter, so these callbacks do nothing.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {

    }

    /**
     * WeChat result: 0 means success, -2 means the user cancelled, and any other code is a
     * failure, mirroring the three Alipay branches. Success reloads the homepage, which updates
     * the balance through getinfoSuccess, and opens the success screen.
     */
    @Override
    public void onFinish(int errorCode, String errorString) {
        if (getContext() == null) {
            return;
        }
        if (errorCode == 0) {
            Loger.e("支付成功");
            userHomepagePresenter.getMinehomepage();
            RechargeSuccessActivity.go(getContext(),rechargeaccount);
        } else if (errorCode == -2) {
            Toast.makeText(getContext(), "取消支付", Toast.LENGTH_SHORT).show();
            Loger.e(errorString + "取消支付" + errorCode);
        } else {
            Loger.e(errorString + "支付失败" + errorCode);
            Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void getinfoSuccess(UserHomepage userHomepage) {
        updateAccountDiamond();
        DemoCache.setUserHomepage(userHomepage);
        EventBus.getDefault().post((new MoneyEvent(userHomepage.getMoney().getDiamond())));

        account_diamond = userHomepage.getMoney().getDiamond();
        tv_account_diamond.setText(account_diamond + "");
    }

    @Override
    public void getinfoError(int code) {

    }

    /**
     * Adds the chosen amount to the local balance, writes it into the cached homepage's Money when
     * one is cached, posts it as a MoneyEvent and shows it. Example: a balance of 100 with 60
     * chosen becomes 160.
     */
    public void  updateAccountDiamond (){
        account_diamond+=rechargeaccount;
        UserHomepage userHomepage = DemoCache.getUserHomepage();
        if(userHomepage!=null){
            UserHomepage.Money money = userHomepage.getMoney();
            money.setDiamond(account_diamond);
            userHomepage.setMoney(money);
            DemoCache.setUserHomepage(userHomepage);
        }
        //更新我等积分
        EventBus.getDefault().post((new MoneyEvent( account_diamond)));
        tv_account_diamond.setText(account_diamond+"");
    }
}
