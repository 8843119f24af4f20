package com.beltavex.archeryplus.ui.data;

import android.os.Bundle;
import android.view.View;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;

/**
 * My data (数据): hosts AllDataFragment in R.id.container; the fragment reads the bow category
 * from here, which starts as the cached bow.
 */
public class MineDataActivity extends BaseActivity {

    private String bowCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_data;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Read from the cache on every create, including a recreation. Later changes to the cache
        // are not seen until the activity is created again.
        bowCategory = DemoCache.getBow();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(MineDataActivity.this);
            }
        });
        // A recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new AllDataFragment())
                    .commitAllowingStateLoss();
        }
    }

    public String getBowCategory() {
        return bowCategory;
    }
}
