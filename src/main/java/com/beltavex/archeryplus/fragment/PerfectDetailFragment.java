/*
 * Shows one round of a training record. The record arrives in the fragment arguments as a JSON
 * string together with a round index; afterBindView parses it into a TrainRecord and shows that
 * round's details, target image, scores and total. newInstance is how the fragment gets the
 * arguments afterBindView reads. afterBindView needs the views already bound, and it then calls
 * caculateScore, which reads the same trainRecord and index fields. The index picks an entry in
 * both the image URL list and the score lists, so it must be in range for both.
 */
package com.beltavex.archeryplus.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.TrainScoreAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class PerfectDetailFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.recycler_view_score)
    RecyclerView recyclerViewScore;
    @BindView(R.id.target_category)
    TextView targetCategory;
    @BindView(R.id.round)
    TextView round;
    @BindView(R.id.arrows)
    TextView arrows;
    @BindView(R.id.distance)
    TextView distance;
    private TrainRecord trainRecord;
    private int index;
    TrainScoreAdapter scoreAdapter;

    /**
     * Stores the JSON under "record" and the index under "index", the keys afterBindView reads
     * back.
     */
    public static PerfectDetailFragment newInstance(String json, int index) {
        PerfectDetailFragment fragment = new PerfectDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("record", json);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_train_perfect_detail;
    }

    @Override
    public void afterBindView() {
        final Bundle arguments = getArguments();
        String record = arguments.getString("record");
        trainRecord = JSON.parseObject(record, TrainRecord.class);
        index = arguments.getInt("index", 0);
        arrows.setText(trainRecord.getArrowPerRound() + "支");
        // The round label is 1-based over the total rounds, and a total of 0 is shown as 1; for
        // example, index 2 of 5 rounds shows 3/5 followed by the 组 suffix.
        round.setText((index + 1) + "/" + (trainRecord.getRounds() == 0 ? 1 : trainRecord.getRounds()) + "组");
        if (!TextUtils.isEmpty(trainRecord.getBowCategory())) {
            targetCategory.setText(trainRecord.getBowCategory());
        }
        // A distance of 0 hides the view instead of showing 0 with the 米 suffix.
        if (trainRecord.getDistance() == 0) {
            distance.setVisibility(View.GONE);
        } else {
            distance.setText(trainRecord.getDistance() + "米");
        }
        // An entry equal to "1" shows the bundled target_300 image instead of loading that entry
        // as a URL.
        if (!trainRecord.getFinalImageUrl().get(index).equals("1")) {
            ImageUtils.load(getContext(),trainRecord.getFinalImageUrl().get(index),img);
        } else {
            img.setImageResource(R.mipmap.target_300);
        }
        // Column count follows the arrows in this round, capped at 6; a round with zero scores
        // still gets 1 column.
        int arrowPerRound = trainRecord.getScores().get(index).size();
        if (arrowPerRound < 6) {
            recyclerViewScore.setLayoutManager(new GridLayoutManager(getContext(), Math.max(arrowPerRound, 1)));
        } else {
            recyclerViewScore.setLayoutManager(new GridLayoutManager(getContext(), 6));
        }
        scoreAdapter = new TrainScoreAdapter(getContext(), trainRecord.getScores().get(index));
        recyclerViewScore.setAdapter(scoreAdapter);
        caculateScore();
    }

    /**
     * Sums this round's scores. X or x counts as 5, M and empty entries count as 0, and any other
     * entry is parsed as an integer, so a non-numeric entry throws NumberFormatException. For
     * example, X, 4, M, 3 totals 12.
     */
    private void caculateScore() {
        int score = 0;
        List<String> strings = trainRecord.getScores().get(index);
        for (String string : strings) {
            if (string.equals("X") || string.equals("x")) {
                score = score + 5;
            } else if (!TextUtils.isEmpty(string) && !string.equals("M")) {
                int integer = Integer.parseInt(string);
                score = score + integer;
            }
        }
        // setLetterSpacing exists only from API 21, so older devices skip the spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            total.setLetterSpacing(1.5f);
        }
        // Pads the total to at least three digits: 7 shows as 007, 42 as 042, and 123 is left
        // unchanged.
        if (score < 10) {
            total.setText("00" + score);
        } else if (score < 100) {
            total.setText("0" + score);
        } else {
            total.setText(String.valueOf(score));
        }
    }
}
