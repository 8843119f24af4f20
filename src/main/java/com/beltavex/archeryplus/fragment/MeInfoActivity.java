package com.beltavex.archeryplus.fragment;

import android.os.Bundle;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * My own page outside the main tabs (opened from lists where I appear): hosts MeInfoFragment.
 */
public class MeInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // This is skipped when state is restored, because the fragment manager brings back the
        // earlier MeInfoFragment and a new one would overlay it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new MeInfoFragment())
                    .commit();
        }
    }
}
