package com.beltavex.archeryplus.ui.data.train;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * Hosts a single TrainDataFragment in R.id.container; the back view finishes through removeStack.
 */
public class TrainDataActivity extends BaseActivity {

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Adds the fragment only on first create; a recreated activity keeps the restored one.
        // commitAllowingStateLoss avoids throwing if state was already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new TrainDataFragment())
                    .commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back:
                removeStack(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_data;
    }
}
