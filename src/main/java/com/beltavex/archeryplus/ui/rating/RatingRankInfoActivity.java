/*
 * Shows the achievement tiers for one bow category and one distance, in a three-column grid. The
 * screen queries RatingMedalRankPresentImpl when it is created, again when the radio group
 * switches between 10 and 18, and again when a bow is picked in SelectBowActivity. All three
 * queries use the shared bowCategory and distance fields. The presenter answers through
 * getRatingMedalSuccess, which replaces the list and passes the distance used for the query to the
 * adapter.
 */
package com.beltavex.archeryplus.ui.rating;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.rating.RatingRankAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.rate.RatingAchivementEntity;
import com.beltavex.archeryplus.entity.room.BattleAchivement;
import com.beltavex.archeryplus.presenter.RatingMedalRankPresent;
import com.beltavex.archeryplus.presenter.impl.RatingMedalRankPresentImpl;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.RatingMedalRankLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class RatingRankInfoActivity extends BaseActivity implements RatingMedalRankLoadView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bow)
    TextView tvBow;
    @BindView(R.id.bow_score)
    TextView bowScore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_eight)
    RadioButton rbEight;
    @BindView(R.id.rb_ten)
    RadioButton rbTen;

    private RatingRankAdapter ratingRankAdapter;
    private RatingMedalRankPresent medalRankPresent;

    private List<BattleAchivement> rankInfoList = new ArrayList<>();
    /**
     * Together with distance 10, this is the default query sent from afterCreate before the user
     * changes anything.
     */
    private String bowCategory = "传统";
    private int distance = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_rank_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(40, 40));
        ratingRankAdapter = new RatingRankAdapter(this, rankInfoList);
        recyclerView.setAdapter(ratingRankAdapter);
        medalRankPresent = new RatingMedalRankPresentImpl(this);
        // The first query goes out right away, using the default category and distance.
        medalRankPresent.getRatingMedalRank(bowCategory, distance);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_ten maps to distance 10 and rb_eight maps to 18. Any other checked id leaves
                // the distance as it is and sends no query.
                switch (checkedId) {
                    case R.id.rb_ten:
                        distance = 10;
                        medalRankPresent.getRatingMedalRank(bowCategory, distance);
                        break;
                    case R.id.rb_eight:
                        distance = 18;
                        medalRankPresent.getRatingMedalRank(bowCategory, distance);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending presenter requests are cancelled when the activity is destroyed.
        medalRankPresent.cancleAll();
    }

    @Override
    public void showTips(String tips) {
        ToasUtil.showCenterToast(tips);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @OnClick({R.id.back, R.id.change_bow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.change_bow:
                // The current category is passed to the picker, and its choice comes back through
                // onActivityResult.
                SelectBowActivity.goforResult(getContext(), bowCategory);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // With RESULT_OK, data must not be null. An empty bowtype extra leaves the category,
            // the labels and the list unchanged.
            String value = data.getStringExtra("bowtype");
            if (!TextUtils.isEmpty(value)) {
                bowCategory = value;
                tvBow.setText(value);
                bowScore.setText(bowCategory + "段位分值");
                // Only the category changes here; the query keeps the distance already chosen with
                // the radio group.
                medalRankPresent.getRatingMedalRank(bowCategory, distance);
            }
        }
    }

    @Override
    public void getRatingMedalError(int errorCode) {

    }

    @Override
    public void getRatingMedalSuccess(RatingAchivementEntity achivementEntity) {
        // The list is cleared first, so a response with null achievements leaves the grid empty
        // rather than showing the previous results.
        rankInfoList.clear();
        if (achivementEntity.getAchievements() != null) {
            rankInfoList.addAll(achivementEntity.getAchievements());
        }
        // The adapter receives both the distance and the refilled list, so the grid shows them
        // together.
        ratingRankAdapter.notifyDistance(distance, rankInfoList);
    }

}
