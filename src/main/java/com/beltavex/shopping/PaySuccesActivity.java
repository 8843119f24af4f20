/*
 * Shows a confirmation screen whose headline and icon change when type is nonzero. afterCreate
 * fills orderId and type from the Intent, posts an AuthSuccessEvent on the default EventBus, and
 * then adjusts the complete label. onViewClicked either just removes the screen, or opens an order
 * detail route with orderId, status 1 and position 0 and then removes the screen.
 */
package com.beltavex.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class PaySuccesActivity extends BaseActivity  {

    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.back_mall)
    TextView backMall;
    @BindView(R.id.see_order)
    TextView seeOrder;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Passed on to the order detail route. It stays null when the Intent carries no orderId.
     */
    @Autowired
    String orderId;
    /**
     * 0, which is also the value when the extra is absent, selects the plain text and the
     * /shop/order/detail route. Any other value, such as 1, selects the exchange text, the
     * goods_exchange_success icon and the score order detail route.
     */
    @Autowired
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_succes;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before the type check below, since type and orderId are only filled from the
        // Intent by this call.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().post(new AuthSuccessEvent());
        if (type != 0){
            complete.setText("兑换成功");
            complete.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(),R.mipmap.goods_exchange_success),null,null);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.back_mall, R.id.see_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // back and back_mall behave the same: both only remove this screen from the stack.
            case R.id.back:
                removeStack(this);
                break;
            case R.id.back_mall:
                removeStack(this);
                break;
            case R.id.see_order:
                // Uses the same type rule as afterCreate. For example, type 2 opens
                // /shop/score/order/detail and type 0 opens /shop/order/detail. In both cases the
                // screen then removes itself, so going back from the detail skips it.
                if (type != 0){
                    ARouter.getInstance().build("/shop/score/order/detail").
                            withString("orderId", orderId).
                            withInt("status", 1).
                            withInt("position", 0)
                            .navigation(this);
                    removeStack(this);
                }else {
                    ARouter.getInstance().build("/shop/order/detail").
                            withString("orderId", orderId).
                            withInt("status", 1).
                            withInt("position", 0)
                            .navigation(this);
                    removeStack(this);
                }
                break;
        }
    }



}
