/*
 * Hosts one CompetitionFragment under a title chosen from the "type" extra, which go() puts into
 * the launching Intent and afterCreate forwards to the fragment's arguments.
 */
package com.beltavex.archeryplus.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.fragment.battle.CompetitionFragment;

/**
 * 我的赛事记录：放一页 CompetitionFragment，"type" 0 我参加的赛事（getMySaishiList），1 我的比赛（getMyContestList）
 */
public class MatchRecordActivity extends BaseActivity {

    public static void go(Context context, int type) {
        context.startActivity(new Intent(context, MatchRecordActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contest_host;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A missing extra reads as 0; any value other than 1 gets the first title, but the raw
        // value is still passed on to the fragment.
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title)).setText(type == 1 ? "我的比赛" : "我的赛事");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores the "record" fragment itself, so adding only
        // when there is no saved state avoids two stacked copies.
        if (savedInstanceState == null) {
            CompetitionFragment fragment = new CompetitionFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentcontent, fragment, "record").commit();
        }
    }
}
