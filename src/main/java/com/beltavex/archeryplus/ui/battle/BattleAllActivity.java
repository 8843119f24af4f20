/*
 * Hosts the battle list screen. The "type" intent extra (0 when absent) chooses the online or
 * offline title and is passed to a BattleFragment placed in the container. The back button calls
 * removeStack on this activity.
 */
package com.beltavex.archeryplus.ui.battle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

public class BattleAllActivity extends BaseActivity {


    int type;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_all;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Any value other than 0 is treated as offline.
        type = getIntent().getIntExtra("type",0);
        if (type==0){
            tvTitle.setText("线上赛");
        }else {
            tvTitle.setText("线下赛");
        }

        // The fragment is added only when the container is empty, so a recreated activity keeps
        // the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,BattleFragment.getInstance(type)).commitAllowingStateLoss();
        }
    }

    /**
     * Only the back view is bound to this handler; other ids fall through the switch.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
        }

    }
}
