/*
 * Shows a title bar with a back button over a container holding the teaching home fragment. The
 * title comes from getTitleText, which a subclass can override to reuse the page.
 */
package com.beltavex.archeryplus.ui.edu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 教学：标题栏下放教学首页
 */
public class EduActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_community;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(getTitleText());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one tagged "edu", so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentcontent, new EduHomeFragment(), "edu").commit();
        }
    }

    protected String getTitleText() {
        return "教学";
    }
}
