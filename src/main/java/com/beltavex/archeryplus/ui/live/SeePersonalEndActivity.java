/*
 * Shows the screen for a finished personal live broadcast, built from its layout alone.
 */
package com.beltavex.archeryplus.ui.live;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 个人直播结束的窗口
 */

public class SeePersonalEndActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_personal_end;
    }

    /**
     * Nothing runs after creation; the layout is static.
     */
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

    }
}
