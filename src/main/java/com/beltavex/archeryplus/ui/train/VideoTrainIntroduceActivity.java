/*
 * Introduction screen with back, image, buy-device and charge-VIP controls. A single click handler
 * chooses by the tapped view's id whether to close the screen, route to the mall path through
 * ARouter, or start ChargeVipActivity.
 */
package com.beltavex.archeryplus.ui.train;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.ui.vip.ChargeVipActivity;

public class VideoTrainIntroduceActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.buy_device)
    TextView buyDevice;
    @BindView(R.id.charge_vip)
    TextView chargeVip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_train_introduce;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @OnClick({R.id.back, R.id.img, R.id.charge_vip, R.id.buy_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.buy_device:
                // ARouter resolves the path string to a registered destination at runtime and
                // starts it with this activity as the context.
                ARouter.getInstance().build("/mall/home/").navigation(this);
                break;
            case R.id.charge_vip:
                launcher(ChargeVipActivity.class);
                break;
        }
    }
}
