/*
 * Shows one training record that arrives as JSON. go starts the screen with the JSON text under
 * the extra key "json". afterCreate parses that text into a TrainRecord, lists its score groups
 * through AllScoreAdapter, and writes two coloured summaries: the number of groups and the summed
 * score. getScore turns each arrow's text into points, and totalScore collects the sum that
 * afterCreate then shows.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.AllScoreAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

public class QuickRecordDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_total_round)
    TextView tvTotalRound;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TrainRecord trainRecord;
    private List<List<String>> allScoreList = new ArrayList<>();

    /**
     * The JSON string travels as an Intent extra under the key "json", which is the same key
     * afterCreate reads back.
     */
    public static void go(Context context, String json) {
        Intent intent = new Intent(context, QuickRecordDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_record_detail;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // 得到TrainRecord
        String json = getIntent().getStringExtra("json");
        Loger.e(json);
        // fastjson maps the text onto TrainRecord; getScores gives one list of score strings per
        // group.
        trainRecord = JSON.parseObject(json, TrainRecord.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AllScoreAdapter(this, trainRecord.getScores()));

        SpannableStringBuilder tvTotalRoundString = new SpannableStringBuilder("共" + String.valueOf(trainRecord.getScores().size()) + "组");
        ForegroundColorSpan totalRoundColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coke_tag));
        // The span skips the one-character prefix and covers only the digits. For 12 groups the
        // count sits at offsets 1 to 3, so the span runs from 1 to 3.
        tvTotalRoundString.setSpan(totalRoundColor, 1, String.valueOf(trainRecord.getScores().size()).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTotalRound.setText(tvTotalRoundString);

        List<List<String>> scores = trainRecord.getScores();
        if (scores != null) {
            for (int i = 0; i < scores.size(); i++) {
                for (int j = 0; j < scores.get(i).size(); j++) {
                    // Adds up every arrow in every group. For the groups [X, 9, M] and [10, 8]
                    // this gives 10 + 9 + 0 + 10 + 8 = 37.
                    totalScore += getScore(scores.get(i).get(j));
                }
            }
        }

        SpannableStringBuilder tvTotalScoreString = new SpannableStringBuilder("总计" + String.valueOf(totalScore) + "环");
        ForegroundColorSpan totalString = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coke_tag));
        // This prefix is two characters long, so for a total of 37 the span runs from 2 to 4 and
        // colours only "37".
        tvTotalScoreString.setSpan(totalString, 2, String.valueOf(totalScore).length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTotalScore.setText(tvTotalScoreString);
    }

    /**
     * X counts as 10 and M as 0, both matched without regard to case. Null or empty text counts as
     * 0. Any other text goes to Integer.parseInt, which throws NumberFormatException if the text
     * is not an integer.
     */
    private int getScore(String score) {
        int total = 0;
        if (!TextUtils.isEmpty(score)) {
            if ("X".equalsIgnoreCase(score)) {
                total = 10;
            } else if ("M".equalsIgnoreCase(score)) {
                total = 0;
            } else {
                total = Integer.parseInt(score);
            }
        }
        return total;
    }

    /**
     * Starts at 0 and is only ever added to, inside the loop in afterCreate.
     */
    int totalScore;

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(QuickRecordDetailActivity.this);
    }
}
