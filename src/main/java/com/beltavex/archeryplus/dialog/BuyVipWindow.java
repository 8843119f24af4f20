/*
 * Shows a payment sheet with the amount, two payment choices, and pay and cancel buttons, all
 * routed through one onClick. The choice is kept in payType and mirrored in the selected state of
 * the two views. Pay closes the sheet and reports payType together with the amount given at
 * construction.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltavex.archeryplus.R;

/**
 * 开通会员的支付弹窗: 显示金额, 选择支付宝或微信, 点支付交给 OnChargeVipListener.
 */
public class BuyVipWindow extends PopupWindow implements View.OnClickListener {

    /**
     * 0 支付宝, 1 微信
     */
    private int payType = 0;
    /**
     * The amount is shown after the yuan sign as a whole number, so 30 shows as ¥30. It is passed
     * back unchanged on pay, whichever payment choice is made.
     */
    private int money;
    private TextView alipay;
    private TextView weixin;
    private OnChargeVipListener onChargeVipListener;

    public interface OnChargeVipListener {
        /**
         * @param payType 0 支付宝, 其他 微信
         * @param balance 应付金额 (元)
         */
        void onChargeVip(int payType, int balance);
    }

    public BuyVipWindow(Activity activity, int money) {
        super(activity);
        this.money = money;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_window_buy_vip, null);
        setContentView(view);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        ((TextView) view.findViewById(R.id.price)).setText("¥" + money);
        alipay = view.findViewById(R.id.alipay);
        weixin = view.findViewById(R.id.weixin);
        alipay.setOnClickListener(this);
        weixin.setOnClickListener(this);
        view.findViewById(R.id.pay).setOnClickListener(this);
        view.findViewById(R.id.cancle).setOnClickListener(this);
        // Alipay is preselected to match payType's starting value of 0.
        alipay.setSelected(true);
    }

    public void setOnChargeVipListener(OnChargeVipListener onChargeVipListener) {
        this.onChargeVipListener = onChargeVipListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay:
                payType = 0;
                alipay.setSelected(true);
                weixin.setSelected(false);
                break;
            case R.id.weixin:
                payType = 1;
                alipay.setSelected(false);
                weixin.setSelected(true);
                break;
            case R.id.pay:
                // Dismissing first means the listener runs with the sheet closed. Cancel only
                // closes the sheet and reports nothing.
                dismiss();
                if (onChargeVipListener != null) {
                    onChargeVipListener.onChargeVip(payType, money);
                }
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }
}
