/*
 * Lets the user filter a rating leaderboard by bow type, sex and distance, each shown in its own
 * TextView. Tapping a filter opens a `RatingDropWindow`. The chosen value updates the matching
 * field and pushes all three filters to the `RatingRankFragment` hosted in `R.id.container`,
 * through `OnSelectListener`. The fragment in turn hands back a `Share` through showShare, which
 * the share button needs before it does anything.
 */
package com.beltavex.archeryplus.ui.rating;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.RatingDropWindow;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.entity.live.Share;

import java.util.Arrays;
import java.util.List;

/**
 * 评级排行榜: 按弓种、性别、距离筛选, 列表在 RatingRankFragment 里.
 */
public class RatingRankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each distance option must be a number followed by "米", because the selection handler strips
     * that suffix and parses the rest as an int.
     */
    private static final List<String> SEXES = Arrays.asList("男", "女");
    private static final List<String> DISTANCES = Arrays.asList("10米", "18米");

    private TextView tvBow;
    private TextView tvSex;
    private TextView tvDistance;
    /**
     * These starting values are both displayed and passed to `RatingRankFragment.getInstance`, so
     * they decide the first leaderboard query.
     */
    private String bow = "美猎";
    private String sex = "男";
    private int distance = 18;
    private List<String> bows;
    private OnSelectListener onSelectListener;
    private Share share;

    /**
     * 筛选条件变化时通知排行榜刷新.
     */
    public interface OnSelectListener {
        /**
         * Each call carries the full filter set, not only the changed value. This activity always
         * passes `range` as 0.
         */
        void onSelect(int distance, String sex, String bow, int range);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_rank;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Bow options come from the `bowtype` resource array. The default "美猎" is displayed
        // without being checked against it.
        bows = Arrays.asList(getResources().getStringArray(R.array.bowtype));
        tvBow = findViewById(R.id.bow);
        tvSex = findViewById(R.id.sex);
        tvDistance = findViewById(R.id.distance);
        tvBow.setText(bow);
        tvSex.setText(sex);
        tvDistance.setText(distance + "米");
        tvBow.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvDistance.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        // An already attached fragment is reused after recreation, so a second copy is not added
        // to the container.
        RatingRankFragment fragment = (RatingRankFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = RatingRankFragment.getInstance(sex, bow, distance);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commitAllowingStateLoss();
        }
        // The assignment needs `RatingRankFragment` to implement `OnSelectListener`, and it is set
        // whether the fragment is new or reused.
        onSelectListener = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bow:
                showDrop(bows, tvBow);
                break;
            case R.id.sex:
                showDrop(SEXES, tvSex);
                break;
            case R.id.distance:
                showDrop(DISTANCES, tvDistance);
                break;
            case R.id.share:
                share();
                break;
        }
    }

    private void showDrop(final List<String> list, final TextView anchor) {
        // The window gets the option list plus the anchor's current text.
        RatingDropWindow window = new RatingDropWindow(this, list, anchor.getText().toString());
        window.setOnItemSelectListener(new RatingDropWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, String content) {
                anchor.setText(content);
                // The anchor's identity picks the field to update. Any anchor other than `tvBow`
                // or `tvSex` is treated as distance: for example "10米" becomes 10.
                if (anchor == tvBow) {
                    bow = content;
                } else if (anchor == tvSex) {
                    sex = content;
                } else {
                    distance = Integer.parseInt(content.replace("米", ""));
                }
                // The null check covers a selection made before afterCreate has assigned the
                // listener.
                if (onSelectListener != null) {
                    onSelectListener.onSelect(distance, sex, bow, 0);
                }
            }
        });
        window.showAsDropDown(anchor);
    }

    /**
     * 排行榜每次加载带回的分享内容, 点分享时用.
     */
    public void showShare(Share share) {
        // Overwritten on every call, so share() always uses the latest content the fragment sent.
        this.share = share;
    }

    private void share() {
        // Until the fragment has delivered a `Share`, tapping share does nothing.
        if (share == null) {
            return;
        }
        // `tvBow` serves only as the view whose window hosts the popup. The popup itself is placed
        // at the bottom of the screen.
        new SharePopupWindow(this, share).showAtLocation(tvBow, Gravity.BOTTOM, 0, 0);
    }
}
