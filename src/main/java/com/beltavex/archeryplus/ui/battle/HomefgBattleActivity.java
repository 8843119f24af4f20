package com.beltavex.archeryplus.ui.battle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.fragment.HomeBattlesFragment;

/**
 * 赛事主页（排位 / 淘汰赛）：标题栏下放 HomeBattlesFragment，赛事 id 来自 intent 的 "id"
 */
public class HomefgBattleActivity extends BaseActivity {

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
        // This runs only on first creation. After recreation the fragment manager restores the
        // "home" fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentcontent, HomeBattlesFragment.getInstance(getIntent().getStringExtra("id")), "home")
                    .commit();
        }
    }
}
