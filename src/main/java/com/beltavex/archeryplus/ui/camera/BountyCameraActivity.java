/*
 * A screen that shows the bounty camera layout supplied through the base activity; afterCreate
 * adds no further setup of its own.
 */
package com.beltavex.archeryplus.ui.camera;

import android.os.Bundle;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

public class BountyCameraActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty_camera;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

}
