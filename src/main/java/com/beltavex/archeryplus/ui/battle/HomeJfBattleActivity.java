package com.beltavex.archeryplus.ui.battle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.fragment.HomeJFBattlesFragment;

/**
 * 积分赛主页：标题栏下放 HomeJFBattlesFragment，赛事 id 来自 intent 的 "id"
 */
public class HomeJfBattleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contest_host;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("积分赛");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This runs only on first creation. After recreation the fragment manager restores the
        // "home" fragment itself, and adding it again would stack a second copy in
        // fragmentcontent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentcontent, HomeJFBattlesFragment.getInstance(getIntent().getStringExtra("id")), "home")
                    .commit();
        }
    }
}
