/*
 * Shows one round of a training record: the target image, that round's arrow scores in a grid,
 * their zero-padded total and, for non-quick trainings, the session details. newInstance stores
 * the record as a JSON string plus a round index in the arguments. afterBindView reads those
 * arguments and the bound fields, parses the record, fills the views and then computes the total
 * through caculateScore. The index selects the same entry in both the image-URL list and the score
 * lists, and onClick swaps between the collapsed and expanded extra-info states.
 */
package com.beltavex.archeryplus.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.TrainScoreAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

/**
 * 训练记录详情Fragment
 */
public class TrainDetailFragment extends BaseFragment {

    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Parsed from the "record" argument in afterBindView and null until then.
     */
    private TrainRecord trainRecord;
    /**
     * Zero-based round number; it indexes getFinalImageUrl() and getScores(), so both lists need
     * an entry at this position.
     */
    private int index;

    TrainScoreAdapter scoreAdapter;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.recycler_view_score)
    RecyclerView recyclerViewScore;
    @BindView(R.id.model_info)
    TextView modelInfo;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.target_category)
    TextView targetCategory;
    @BindView(R.id.round)
    TextView round;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.arrows)
    TextView arrows;
    @BindView(R.id.bow_detail)
    TextView bowDetail;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.release_banner)
    TextView releaseBanner;
    @BindView(R.id.arrow_detail)
    TextView arrowDetail;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;
    @BindView(R.id.strentch)
    ImageView strentch;
    @BindView(R.id.more_info)
    TextView moreInfo;

    // 创建实例
    public static TrainDetailFragment newInstance(String record, int index){
        // The record travels as its raw JSON text and is only parsed in afterBindView, where the
        // index falls back to 0 if it is absent.
        TrainDetailFragment trainFragment = new TrainDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("record", record);
        bundle.putInt("index", index);
        trainFragment.setArguments(bundle);
        return trainFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_train_detail;
    }

    @Override
    public void afterBindView() {
        Bundle arguments = getArguments();
        String record = arguments.getString("record");
        Loger.e("fragment" + record);
        trainRecord = JSON.parseObject(record, TrainRecord.class);
        index = arguments.getInt("index", 0);

        // Quick trainings hide the whole info block, move the image to the top and give the score
        // grid margins of 20, 15, 20 and 30 dp (left, top, right, bottom).
        if(trainRecord.getTrainningType().equals("quick")){
            infoLayout.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imgLayout.getLayoutParams();
            params.topMargin = 0;
            imgLayout.setLayoutParams(params);

            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) recyclerViewScore.getLayoutParams();
            params1.setMargins(ScreenInfo.dip2px(getActivity(), 20), ScreenInfo.dip2px(getActivity(), 15),
                    ScreenInfo.dip2px(getActivity(), 20), ScreenInfo.dip2px(getActivity(), 30));
            recyclerViewScore.setLayoutParams(params1);
        }else{
            if(!TextUtils.isEmpty(trainRecord.getAddress()))
                address.setText("" + trainRecord.getAddress());
            else
                address.setText("无");
            arrows.setText(trainRecord.getArrowPerRound() + "支");
            // Shows the one-based round over the total, treating 0 rounds as 1: index 0 with 0
            // rounds gives "1/1组", and index 2 with 6 rounds gives "3/6组".
            round.setText((index+1)+"/"+(trainRecord.getRounds() ==0 ? 1 : trainRecord.getRounds())+"组");

            // The view named targetCategory shows the bow category; an empty value leaves its
            // layout text in place.
            if(!TextUtils.isEmpty(trainRecord.getBowCategory()))
                targetCategory.setText(trainRecord.getBowCategory());

            // A distance of 0 hides the field rather than showing "0米".
            if(trainRecord.getDistance() == 0)
                distance.setVisibility(View.GONE);
            else
                distance.setText(trainRecord.getDistance() + "米");

            releaseBanner.setText(TextUtils.isEmpty(trainRecord.getReleaseManner()) ? "无" : trainRecord.getReleaseManner());
            bowDetail.setText(TextUtils.isEmpty(trainRecord.getBowDetails()) ? "无" : trainRecord.getBowDetails());
        }

        //设置图片
        if(trainRecord.getFinalImageUrl().get(index).equals("M")){
            //根据靶类型选择合适的drawable
            switch(trainRecord.getTargetCategory()){
                // Reached only when the round's image entry equals "M": a bundled target drawable
                // is picked by target category, and any category not listed leaves the image view
                // as the layout set it.
                case "quick-5":
                case "40-5":
                case "coutinue-3":
                    img.setImageResource(R.mipmap.target_5);
                    break;
                case "quick-10":
                case "60-10":
                case "80-10":
                case "122-10":
                    img.setImageResource(R.mipmap.target_10);
                    break;
                case "perfect300":
                    img.setImageResource(R.mipmap.target_300);
                    break;
                default:
                    break;
            }
        }else{
            // Any other entry is handed to ImageUtils.load as the image to show for this round.
            ImageUtils.load(getContext(), trainRecord.getFinalImageUrl().get(index), img);
        }

        //初始化环数列表
        int size = trainRecord.getScores().get(index).size();
        // The grid has one column per arrow, up to 6; 4 scores give 4 columns and 9 scores wrap
        // into rows of 6. An empty score list still gets 1 column.
        if(size < 6)
            recyclerViewScore.setLayoutManager(new GridLayoutManager(getContext(), Math.max(size, 1)));
        else
            recyclerViewScore.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // The adapter and caculateScore both read the same round list, so the grid and the total
        // come from the same entries.
        scoreAdapter = new TrainScoreAdapter(getContext(), trainRecord.getScores().get(index));
        recyclerViewScore.setAdapter(scoreAdapter);
        caculateScore();
    }

    /**
     * 计算环数和
     */
    private void caculateScore() {
        // Sums the current round. X or x counts 5 on a perfect300 target and 10 otherwise, while
        // empty entries and "M" count 0. Any other entry is parsed as an integer, so it must be
        // numeric or Integer.parseInt throws. For ["X","9","M",""] on a 122-10 target the sum is
        // 19.
        int score = 0;
        for (String item: trainRecord.getScores().get(index)) {
            if(item.equals("X") || item.equals("x")){
                //如果是X环，判断靶类型
                //5环大全按5环，其他按10环
                if(trainRecord.getTargetCategory().equals("perfect300"))
                    score += 5;
                else
                    score += 10;
            }else if(!TextUtils.isEmpty(item) && !item.equals("M")){
                //只计算有效环数
                score += Integer.parseInt(item);
            }
        }
        //如果大于Android 5.0，字间距变大
        if(Build.VERSION.SDK_INT >= 21){
            // setLetterSpacing exists only from API 21, hence the version check; older devices
            // keep the default spacing.
            total.setLetterSpacing(1.5f);
        }
        // Pads to at least three digits: 7 shows as "007", 45 as "045", and 300 as "300".
        if(score < 10)
            total.setText("00" + score);
        else if(score < 100)
            total.setText("0" + score);
        else
            total.setText(String.valueOf(score));
    }

    @OnClick({R.id.strentch, R.id.more_info})
    @Override
    public void onClick(View v) {
        // The two ids toggle the extra info: more_info reveals moreLayout and the strentch view
        // while hiding itself, and strentch reverses that, so after a click exactly one of the two
        // toggles is visible.
        switch (v.getId()){
            case R.id.more_info:
                moreLayout.setVisibility(View.VISIBLE);
                moreInfo.setVisibility(View.GONE);
                strentch.setVisibility(View.VISIBLE);
                break;
            case R.id.strentch:
                moreLayout.setVisibility(View.GONE);
                moreInfo.setVisibility(View.VISIBLE);
                strentch.setVisibility(View.GONE);
                break;
        }
    }
}
