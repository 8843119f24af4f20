/*
 * Hosts the contest list MatchFragment under a title bar with a back button.
 */
package com.beltavex.archeryplus.ui.match;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 发现页“赛事”入口：标题栏下放赛事列表 MatchFragment
 */
public class MatchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contest_host;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("赛事");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores MatchFragment itself. Adding it again would
        // stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentcontent, new MatchFragment(), "match").commit();
        }
    }
}
