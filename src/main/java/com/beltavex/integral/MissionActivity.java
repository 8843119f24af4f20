/*
 * Lists the user's daily point tasks and lets the user either go do a task or claim its reward.
 * afterCreate wires an adapter over taskList, which the adapter and getTaskSuccess share, then
 * asks the task presenter for the list; pull-to-refresh repeats that request. Claiming goes
 * through the reward presenter. On success a dialog shows the task's points, the list reloads and
 * an AuthSuccessEvent is posted. The "type" extra decides whether going to a task also closes the
 * points screen.
 */
package com.beltavex.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.MissionGetDialog;
import com.beltavex.archeryplus.entity.event.GoArrowHomeEvent;
import com.beltavex.archeryplus.entity.sign.ScoreTask;
import com.beltavex.archeryplus.entity.sign.TaskEntity;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.presenter.TaskListPresent;
import com.beltavex.archeryplus.presenter.impl.BountyRewardPresentImpl;
import com.beltavex.archeryplus.presenter.impl.TaskListPresentImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BountyRewardView;
import com.beltavex.archeryplus.view.TaskView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;
import com.beltavex.integral.adapter.MissonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MissionActivity extends BaseActivity implements TaskView, BountyRewardView, MissonAdapter.OnMissionListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    private List<ScoreTask> taskList = new ArrayList<>();
    private MissonAdapter missonAdapter;
    private TaskListPresent taskListPresent;
    /**
     * Read from the "type" intent extra and 0 when the extra is absent; IntegralActivity passes 1.
     */
    private int type;
    private BountyRewardPresentImpl rewardPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission;
    }

    /**
     * Opening the screen through this method ensures the "type" extra is set.
     */
    public static void go(Context context, int type) {
        Intent intent = new Intent(context, MissionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        rewardPresent = new BountyRewardPresentImpl(this);
        // The adapter is given taskList itself, so getTaskSuccess must change the list in place
        // with clear and addAll rather than replace it, or the adapter would keep showing the old
        // rows.
        missonAdapter = new MissonAdapter(getContext(), taskList);
        missonAdapter.setOnMissionListener(MissionActivity.this);
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20,
                true, ContextCompat.getColor(getContext(), R.color.gray_line)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(missonAdapter);
        taskListPresent = new TaskListPresentImpl(this);

        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The refresh indicator is stopped at once, without waiting for the reply; the
                // list updates when getTaskSuccess arrives.
                stopRefresh(refreshLayout);
                taskListPresent.getTaskList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load-more only stops its indicator, because the whole list comes from one
                // request.
                stopLoadMore(refreshLayout);
            }
        });

        initRefreshView(refreshLayout, false, false);
        taskListPresent.getTaskList();
    }

    @Override
    public void onGo(int position, ScoreTask task) {
        // With type 1 (from IntegralActivity), the points screen is removed and GoArrowHomeEvent
        // is posted before this screen closes. With type 0, only this screen closes.
        if (type != 0) {
            removeStack(IntegralActivity.class);
            EventBus.getDefault().post(new GoArrowHomeEvent());
        }
        removeStack(this);
    }

    @Override
    public void onGet(int position, ScoreTask task) {
        // The position travels with the request so that getRewardSuccess can find the claimed task
        // again.
        rewardPresent.getTaskReward(task.getId(), position);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }

    @Override
    public void resetPage() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showServerError(int code) {
    }

    @Override
    public void showDialog() {
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void getTaskSuccess(TaskEntity taskEntity) {
        Loger.e(taskEntity);
        taskList.clear();
        // A null daily list leaves the list empty after the clear, so it shows no rows instead of
        // failing.
        if (taskEntity.getDailyTasks() != null)
            taskList.addAll(taskEntity.getDailyTasks());
        missonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRewardSuccess(int position) {
        // The points are read by position from the current taskList before the reload starts. The
        // list changes only when that response arrives, so the position still refers to the
        // claimed task.
        new MissionGetDialog(getContext(), taskList.get(position).getPoints()).show();
        taskListPresent.getTaskList();
        EventBus.getDefault().post(new AuthSuccessEvent());

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }
}
