/*
 * Shows whether a season is running and lets the user open the season rule page; both the status
 * and the rule string come from one getArenaHome request made at creation.
 */
package com.beltavex.archeryplus.ui.arena;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.arena.ArenaHomeEntity;
import com.beltavex.archeryplus.presenter.impl.ArenaHomePresentImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.view.ArenaHomeView;

/**
 * 排行榜里的“结算”：当前赛季状态（getArenaHome），“查看结算规则”打开赛季规则页
 */
public class ArenaBountyActivity extends BaseActivity implements ArenaHomeView {

    private TextView tvInfo;
    /**
     * Filled by getArenaHomeSuccess and null until then, so an early tap on the button only shows
     * a toast.
     */
    private String rule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_select;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("赛季结算");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvInfo = findViewById(R.id.tv_info);
        TextView btn = findViewById(R.id.btn_next);
        btn.setText("查看结算规则");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(rule)) {
                    showToast("暂无结算规则");
                    return;
                }
                // The rule string goes to WebActivity together with a page title.
                WebActivity.go(ArenaBountyActivity.this, rule, "结算规则");
            }
        });
        new ArenaHomePresentImpl(this).getArenaHome();
    }

    @Override
    public void getArenaHomeSuccess(ArenaHomeEntity entity) {
        rule = entity.getRule();
        // A null season or an isIsSeason of false both show the not-in-season text; for example, a
        // running season 3 shows a line starting 第3赛季.
        if (entity.getSeason() != null && entity.getSeason().isIsSeason()) {
            tvInfo.setText("第" + entity.getSeason().getSeason() + "赛季进行中，赛季结束后按排名结算奖励");
        } else {
            tvInfo.setText("当前不在赛季中");
        }
    }

    /**
     * The error code is shown in the info line, so code 500 shows 加载失败(500).
     */
    @Override
    public void getArenaHomeError(int errorCode) {
        tvInfo.setText("加载失败(" + errorCode + ")");
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    /**
     * No loading dialog is shown for this request.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
