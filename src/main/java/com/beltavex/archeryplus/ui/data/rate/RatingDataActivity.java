/*
 * Hosts the rating data screen: it supplies its layout, adds a RatingDataFragment to the container
 * on a fresh start, and closes itself through removeStack when the back view is tapped.
 */
package com.beltavex.archeryplus.ui.data.rate;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

public class RatingDataActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_data;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Only on a fresh start; after recreation the fragment manager restores the fragment it
        // already holds, so adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container,new RatingDataFragment())
                    .commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
        }
    }
}
