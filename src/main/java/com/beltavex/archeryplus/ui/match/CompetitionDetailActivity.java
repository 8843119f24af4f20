/*
 * Shows one contest, passed in as a Parcelable "contest" extra, and opens its home screen on
 * request. A missing contest shows a toast and closes the screen. Otherwise the title, sponsor,
 * time, summary and cover are filled. The enter button picks the home screen by score type.
 */
package com.beltavex.archeryplus.ui.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.match.Contest;
import com.beltavex.archeryplus.ui.battle.HomeJfBattleActivity;
import com.beltavex.archeryplus.ui.battle.HomefgBattleActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

/**
 * 我的赛事里一项的详情：封面、名称、主办方、时间、简介；“进入赛事”打开该赛事主页
 */
public class CompetitionDetailActivity extends BaseActivity {

    private Contest contest;

    public static void go(Context context, Contest contest) {
        context.startActivity(new Intent(context, CompetitionDetailActivity.class).putExtra("contest", contest));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        contest = getIntent().getParcelableExtra("contest");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (contest == null) {
            // Nothing else can be filled without a contest, so the screen closes right away.
            showToast("赛事不存在");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(contest.getTitle());
        ((TextView) findViewById(R.id.tv_sponsor)).setText("主办方：" + contest.getSponsor());
        ((TextView) findViewById(R.id.tv_time)).setText("比赛时间：" + contest.getContestTime());
        ((TextView) findViewById(R.id.tv_summary)).setText(contest.getSummary());
        // Loads the cover address through ImageUtils into iv_cover.
        ImageUtils.load(this, contest.getCover(), (ImageView) findViewById(R.id.iv_cover));
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the score type "points" opens HomeJfBattleActivity; any other value, null
                // included, opens HomefgBattleActivity. The contest id goes along as "id".
                Class<?> home = "points".equals(contest.getScoreType()) ? HomeJfBattleActivity.class : HomefgBattleActivity.class;
                startActivity(new Intent(CompetitionDetailActivity.this, home).putExtra("id", contest.getContestId()));
            }
        });
    }
}
