/*
 * Shows one earned medal in detail and lets the user pin it to their personal homepage. go packs
 * the medal into the intent; afterCreate reads it back, builds the presenter with this activity as
 * its view and fills the views from the medal. Tapping setShow asks the presenter to save the
 * medal's bow category, male value and distance. On success the button is disabled and a
 * ChangeMedalEvent is posted on the default EventBus; on error only the code is logged, and the
 * dialog and tip callbacks do nothing.
 */
package com.beltavex.archeryplus.discover.rate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.discover.rate.entity.ChangeMedalEvent;
import com.beltavex.archeryplus.discover.rate.entity.MineRate;
import com.beltavex.archeryplus.presenter.SetAchievePresenter;
import com.beltavex.archeryplus.presenter.impl.SetAchievementPresenterImpl;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SetAchicvementView;

import org.greenrobot.eventbus.EventBus;

public class SetMedalShowActivity extends BaseActivity implements SetAchicvementView {
    @BindView(R.id.medalView)
    ImageView medalView;
    @BindView(R.id.grade)
    ImageView gradeView;
    @BindView(R.id.rank)
    TextView rankView;
    @BindView(R.id.descripition)
    TextView descripitionView;
    @BindView(R.id.gettime)
    TextView gettimeView;
    @BindView(R.id.getnumber)
    TextView getnumberView;
    @BindView(R.id.setShow)
    TextView setShowView;

    private MineRate.AllAchievementsBean allAchievementsBean;

    private SetAchievePresenter present;

    /**
     * The bean travels as a parcelable extra under "medal"; afterCreate reads it back with the
     * same key.
     */
    public static void go(Context context, MineRate.AllAchievementsBean allAchievementsBean) {
        Intent intent = new Intent(context, SetMedalShowActivity.class);
        intent.putExtra("medal", allAchievementsBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_setmedalshow;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Null if the activity was started without the "medal" extra, and initView dereferences it
        // at once.
        allAchievementsBean = getIntent().getParcelableExtra("medal");
        present = new SetAchievementPresenterImpl(this);
        initView();
    }

    private void initView() {
        int distance = allAchievementsBean.getDistance();
        // The icon key is the distance followed by the lower-cased achievement; for example,
        // distance 70 and "A" give "70a".
        String key = distance + allAchievementsBean.getAchievement().toLowerCase();
        medalView.setImageResource(MedalMapHelp.arrayMap.get(key));
        // The grade badge uses the upper-cased achievement, so "ss1" and "SS1" pick the same
        // image.
        setgradeMedal(allAchievementsBean.getAchievement().toUpperCase());

        int rank = allAchievementsBean.getRank();
        // A rank of 0 leaves rankView with whatever text the layout gave it.
        if (rank != 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder("第" + rank + "名");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFC536"));
            // The span runs from index 1 to length-1, so it covers only the digits between the
            // one-character prefix and suffix; rank 12 gives a 4-character text and span [1, 3)
            // over "12", drawn at 20dp in the given colour.
            spannableString.setSpan(sizeSpan, 1, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(colorSpan, 1, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            rankView.setText(spannableString);
        }
        descripitionView.setText(distance + "米  " + allAchievementsBean.getMale() + "子  " + allAchievementsBean.getBowCategory());
        gettimeView.setText(DateUtils.medalTimestamptoTimeWithoutMins(allAchievementsBean.getTimestamp()) + " 获得");
        getnumberView.setText("已有" + allAchievementsBean.getTotal() + "人获得此勋章");

        // Both branches set the enabled state and label, so the button follows the medal's isShow
        // flag as received.
        if (allAchievementsBean.isShow()) {
            setShowView.setEnabled(false);
            setShowView.setText("已在个人主页展示");
        } else {
            setShowView.setEnabled(true);
            setShowView.setText("个人主页展示");
        }
    }

    @OnClick({R.id.close, R.id.setShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                removeStack(this);
                break;
            case R.id.setShow:
                // Nothing changes on screen here; the button updates only when
                // SetAchicvementSuccess is called back.
                present.setAchievement(allAchievementsBean.getBowCategory(), allAchievementsBean.getMale(), allAchievementsBean.getDistance());

                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * Marks the button as done without touching the bean, so allAchievementsBean.isShow() keeps
     * its old value; the posted event tells any subscribers that the shown medal changed.
     */
    @Override
    public void SetAchicvementSuccess() {
        setShowView.setEnabled(false);
        setShowView.setText("已在个人主页展示");

        EventBus.getDefault().post(new ChangeMedalEvent());
    }

    /**
     * The button stays enabled, so the user can tap it again.
     */
    @Override
    public void SetAchicvementError(int code) {
        Loger.e("SetAchicvementError" + code);
    }

    /**
     * Maps a grade to its badge image; SS1 through SS5 share one image, and any other value, such
     * as "C", leaves gradeView unchanged.
     */
    private void setgradeMedal(String achievement) {
        switch (achievement) {
            case "E":
                gradeView.setImageResource(R.mipmap.rating_end_e);
                break;
            case "D":
                gradeView.setImageResource(R.mipmap.rating_end_d);
                break;
            case "B":
                gradeView.setImageResource(R.mipmap.rating_end_b);
                break;
            case "A":
                gradeView.setImageResource(R.mipmap.rating_end_a);
                break;
            case "S":
                gradeView.setImageResource(R.mipmap.rating_end_s);
                break;
            case "NB":
                gradeView.setImageResource(R.mipmap.rating_end_nb);
                break;
            case "SS1":
            case "SS2":
            case "SS3":
            case "SS4":
            case "SS5":
                gradeView.setImageResource(R.mipmap.rating_end_ss);
                break;
        }
    }
}
