/*
 * Hosts the mall home screen: a back button, an entry to the order list, and a HomeMallFragment
 * placed in the container.
 */
package com.beltavex.shopping;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 积分商城 (/mall/home/): 标题栏、我的订单, 内容是 HomeMallFragment.
 */
@Route(path = "/mall/home/")
public class MallActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.order).setOnClickListener(this);
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new HomeMallFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order:
                // Opens the order list through the base class's launcher.
                launcher(OrderListActivity.class);
                break;
        }
    }
}
