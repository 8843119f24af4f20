package com.beltavex.archeryplus.ui.data.gym;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * Hosts GymDataFragment in R.id.container and handles the back button.
 */
public class GymChallengeDataActivity extends BaseActivity {

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // commitAllowingStateLoss lets the add go through even when state has already been saved,
        // at the cost of the transaction possibly not being restored. A recreated activity keeps
        // the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new GymDataFragment())
                    .commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.back, R.id.iv_share})
    public void onViewClicked(View view) {
        // Only back is handled; a tap on iv_share reaches this method but matches no case.
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gym_challenge_data;
    }
}
