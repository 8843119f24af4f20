package com.beltavex.archeryplus.ui.data.battle;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

public class BattleDataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_data;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The fragment is added only on a fresh create, so a recreated activity keeps the restored
        // copy in the container; commitAllowingStateLoss means the add is
        // not rejected after state is saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new BattleDataFragment()).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // removeStack is called with this activity; what it does beyond that is defined in
                // BaseActivity.
                removeStack(this);
                break;
            case R.id.iv_share:
                break;
        }
    }
}
