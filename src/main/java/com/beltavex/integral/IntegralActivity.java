/*
 * Shows the user's points balance with its income and spending totals, loaded through a points
 * presenter that reports back through the PointsLoadView callbacks, and routes taps to the record,
 * mall, mission, bounty and arena screens. afterCreate creates the presenter and starts the first
 * load. The data is reloaded when a screen returns request code 200 with RESULT_OK, and the
 * presenter's pending work is cancelled in onDestroy.
 */
package com.beltavex.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.sign.PointsEntity;
import com.beltavex.archeryplus.presenter.PointsPresent;
import com.beltavex.archeryplus.presenter.impl.PointsPresentImpl;
import com.beltavex.archeryplus.ui.arena.ArenaHomeActivity;
import com.beltavex.archeryplus.ui.bounty.BountyHomeActivity;
import com.beltavex.archeryplus.view.PointsLoadView;
import com.beltavex.shopping.MallActivity;

public class IntegralActivity extends BaseActivity implements PointsLoadView {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.total_score)
    TextView totalScore;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.outgoing)
    TextView outgoing;
    private PointsPresent pointsPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        pointsPresent = new PointsPresentImpl(this);
        pointsPresent.getPointsDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This relies on afterCreate having created the presenter; it is never null once the
        // activity has been set up.
        pointsPresent.cancleAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 200 and RESULT_OK refreshes the totals so they reflect what
        // changed on that screen; any other result is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            pointsPresent.getPointsDetail();
        }
    }

    /**
     * Two pairs of ids lead to the same kind of screen: exchange opens the mall through launcher,
     * while go_mall opens it through the ARouter path. go_bounty and go_challenge_bounty open the
     * same bounty home.
     */
    @OnClick({R.id.back, R.id.record, R.id.exchange, R.id.go_mall, R.id.go_mission, R.id.go_arena, R.id.go_bounty, R.id.go_challenge_bounty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.record:
                launcher(IntegralRecordActivity.class);
                break;
            case R.id.exchange:
                launcher(MallActivity.class);
                break;
            case R.id.go_mall:
                ARouter.getInstance().build("/mall/home/").navigation(getContext());
                break;
            case R.id.go_mission:
                // Type 1 is nonzero, so the mission screen's onGo also removes this activity from
                // the stack and posts GoArrowHomeEvent.
                MissionActivity.go(this, 1);
                break;
            case R.id.go_bounty:
            case R.id.go_challenge_bounty:
                launcher(BountyHomeActivity.class);
                break;
            case R.id.go_arena:
                launcher(ArenaHomeActivity.class);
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
        // The back view serves only as the anchor that showSnackBar attaches to.
        showSnackBar(back, msg);
    }

    @Override
    public void getPointsSuccess(PointsEntity entity) {
        totalScore.setText(String.valueOf(entity.getPoints()));
        // Income gets a leading "+" and cost a leading "-", so income 30 and cost 12 show as "+30"
        // and "-12"; the total is shown unsigned.
        income.setText("+" + String.valueOf(entity.getIncome()));
        outgoing.setText("-" + String.valueOf(entity.getCost()));
    }
}
