/*
 * Gives BaseActivity only the activity_see_personal_end layout id and adds no code of its own in
 * afterCreate.
 */
package com.beltavex.archeryplus.ui.live.see;

import android.os.Bundle;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

public class SeePersonalEndActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_personal_end;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }
}
