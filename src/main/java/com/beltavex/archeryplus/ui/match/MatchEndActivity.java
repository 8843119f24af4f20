/*
 * Shows the result after a match is submitted, using the extras go puts in: the match, the total
 * score and whether it is a personal best.
 */
package com.beltavex.archeryplus.ui.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.match.Match;

/**
 * 比赛成绩提交后的结束页：赛事名、总环数、是否个人最好、轮数和箭数
 */
public class MatchEndActivity extends BaseActivity {

    /**
     * match travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void go(AppCompatActivity activity, Match match, int sumScore, boolean best) {
        Intent intent = new Intent(activity, MatchEndActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("sumScore", sumScore);
        intent.putExtra("best", best);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_end;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Match match = (Match) getIntent().getSerializableExtra("match");
        // A missing score shows as 0环.
        int sumScore = getIntent().getIntExtra("sumScore", 0);
        ((TextView) findViewById(R.id.tv_score)).setText(sumScore + "环");
        // best defaults to false, which hides the marker.
        findViewById(R.id.tv_best).setVisibility(getIntent().getBooleanExtra("best", false) ? View.VISIBLE : View.GONE);
        // Without a match, the title and detail keep the layout's text. Six rounds of six arrows
        // read "共6轮，每轮6支箭" after the bow category.
        if (match != null) {
            ((TextView) findViewById(R.id.tv_title)).setText("比赛结束");
            ((TextView) findViewById(R.id.tv_detail)).setText(match.getBowCategory() + "  共" + match.getTotalRound()
                    + "轮，每轮" + match.getArrowPerRound() + "支箭");
        }
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
