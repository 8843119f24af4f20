/*
 * Shows a summary of the user's archery data for one bow category: the arrow count and score
 * charts over the last 7 or 15 days, the training arrow total, the battle count, the gym name and
 * up to two achievement badges. Three presenters make the requests and call back into the matching
 * view methods here, which only write results into bound views. The presenters are built in
 * afterBindView. After that, lazyLoad, the radio group and a bow picked in SelectBowActivity each
 * trigger fresh requests with the current bowCategory and date. A new bow choice is also posted on
 * the EventBus.
 */
package com.beltavex.archeryplus.ui.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.ChartAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.data.AllData;
import com.beltavex.archeryplus.entity.data.battle.BattleData;
import com.beltavex.archeryplus.entity.event.ChangeBowEvent;
import com.beltavex.archeryplus.entity.train.TrainHomeEntity;
import com.beltavex.archeryplus.entity.user.UserAchivement;
import com.beltavex.archeryplus.presenter.AllDataPresent;
import com.beltavex.archeryplus.presenter.BattleDataPresent;
import com.beltavex.archeryplus.presenter.TrainHomePresent;
import com.beltavex.archeryplus.presenter.impl.AllDataPresentImpl;
import com.beltavex.archeryplus.presenter.impl.BattleDataPresentImpl;
import com.beltavex.archeryplus.presenter.impl.TrainHomePresentImpl;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleDataActivity;
import com.beltavex.archeryplus.ui.data.gym.GymChallengeDataActivity;
import com.beltavex.archeryplus.ui.data.rate.RatingDataActivity;
import com.beltavex.archeryplus.ui.data.train.TrainDataActivity;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.AllDataView;
import com.beltavex.archeryplus.view.BattleDataView;
import com.beltavex.archeryplus.view.TrainHomeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 全部数据
 */
public class AllDataFragment extends LazyFragment implements AllDataView, BattleDataView, TrainHomeView {

    @BindView(R.id.tv_bow)
    TextView tvBow;
    @BindView(R.id.tv_arrow_count)
    TextView tvArrowCount;
    @BindView(R.id.rb_seven)
    RadioButton rbSeven;
    @BindView(R.id.rb_fifteen)
    RadioButton rbFifteen;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recycler_view_chart)
    RecyclerView recyclerViewChart;
    @BindView(R.id.tv_train_number)
    TextView tvTrainNumber;
    @BindView(R.id.tv_battle_number)
    TextView tvBattleNumber;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_gym)
    TextView tvGym;
    /**
     * Chart window in days. The radio group switches it between 7 and 15, and every getAllData
     * call passes it.
     */
    private int date = 7;
    /**
     * Default bow category. It is replaced by the host activity's choice in lazyLoad and by the
     * picker result in onActivityResult.
     */
    private String bowCategory = "传统";
    Map<String, Integer> map = new HashMap<>();
    private AllDataPresent allDataPresent;
    private ChartAdapter chartAdapter;
    private BattleDataPresent battleDataPresent;
    private TrainHomePresent homePresent;
    /**
     * Host activity, set in onAttach; lazyLoad reads the current bow category from it.
     */
    MineDataActivity dataActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // it can only be hosted by MineDataActivity.
        dataActivity = (MineDataActivity) context;
    }

    @Override
    protected void lazyLoad() {
        // Uses presenters created in afterBindView, so afterBindView must run first or these calls
        // hit null fields. The training total is not asked for here; afterBindView fetches it
        // once, without a bow.
        bowCategory = dataActivity.getBowCategory();
        allDataPresent.getAllData(bowCategory, date);
        battleDataPresent.getBattleData(bowCategory);
    }

    @Override
    public void afterBindView() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_seven:
                        date = 7;
                        break;
                    case R.id.rb_fifteen:
                        date = 15;
                        break;
                }
                // Only the chart data depends on the window, so the battle and training counts are
                // not re-requested when it changes.
                allDataPresent.getAllData(bowCategory, date);
            }
        });
        allDataPresent = new AllDataPresentImpl(this);
        homePresent = new TrainHomePresentImpl(this);

        homePresent.getTrainHome();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        recyclerViewChart.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; getAllDataSuccess supplies the score, average and arrow lists
        // later.
        chartAdapter = new ChartAdapter(getContext(), null);
        recyclerViewChart.setAdapter(chartAdapter);

        battleDataPresent = new BattleDataPresentImpl(this);
        // The gym name and badges come from the cached homepage, not from a presenter. With no
        // cached homepage both stay unset, and a homepage without a gym leaves only the gym text
        // untouched.
        if (DemoCache.getUserHomepage() != null) {
            if (DemoCache.getUserHomepage().getGym() != null) {
                tvGym.setText(DemoCache.getUserHomepage().getGym().getName());
            }
            ArrayList<UserAchivement> achievements = DemoCache.getUserHomepage().getAchievements();
            // The adapter shows at most the first two achievements.
            recyclerView.setAdapter(new AchivementAdapter(getContext(), achievements));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 9999 is handled, and the new bow is read from the
        // "bowtype" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 9999) {
            bowCategory = data.getStringExtra("bowtype");
            tvBow.setText(bowCategory);
            // Reloads all bow-dependent data; the training total takes no bow and is left as it
            // is.
            allDataPresent.getAllData(bowCategory, date);
            battleDataPresent.getBattleData(bowCategory);
            // Posts the new category to EventBus subscribers.
            EventBus.getDefault().post(new ChangeBowEvent(bowCategory, 2));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the work of all three presenters when the view is torn down, because their
        // callbacks write into views that no longer exist.
        EventBus.getDefault().unregister(this);
        battleDataPresent.cancleAll();
        allDataPresent.cancleAll();
        homePresent.cancleAll();
    }

    @Override
    public void getAllDataSuccess(AllData allData) {
        Loger.e("全部", allData);
        tvArrowCount.setText(String.valueOf(allData.getArrowCount()));
        // The chart adapter receives the score, average score and arrow lists together in one
        // call.
        chartAdapter.setData(allData.getScoresList(), allData.getAverageScoresList(), allData.getArrowList());
    }

    @Override
    public void getAllDataError(int returnCode) {

    }

    @OnClick({R.id.tv_bow, R.id.rl_train, R.id.rl_battle, R.id.rl_rating, R.id.rl_challenge})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bow:
                // Opens the bow picker with the current category; its answer comes back in
                // onActivityResult.
                SelectBowActivity.goforResult(this, bowCategory);
                break;
            case R.id.rl_train:
                launcher(TrainDataActivity.class);
                break;
            case R.id.rl_battle:
                launcher(BattleDataActivity.class);
                break;
            case R.id.rl_rating:
                launcher(RatingDataActivity.class);
                break;
            case R.id.rl_challenge:
                launcher(GymChallengeDataActivity.class);
                break;
        }
    }

    @Override
    public void showTips(String message) {
        ToasUtil.showCenterToast(message);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_all_train;
    }

    @Override
    public void getTrainHomeSuccess(TrainHomeEntity entity) {
        tvTrainNumber.setText(String.valueOf(entity.getAllTotalArrow()));
    }

    @Override
    public void getTrainHomeError(int returnCode) {

    }

    @Override
    public void getBattleDataSuccess(BattleData data) {
        tvBattleNumber.setText(String.valueOf(data.getBattlesCount()));
    }

    @Override
    public void getBattleDataError(int returnCode) {

    }
}
