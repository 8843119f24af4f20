/*
 * Sets up a title bar, a horizontal course strip backed by eduList, and the lives list fragment.
 * It then asks one presenter for both the live recommendation and the courses. The live reply only
 * sets the count label. The course reply refills the strip and shows "暂无课程" when it is empty.
 * Server and network errors reuse the same status view, and the presenter's requests are cancelled
 * on destroy.
 */
package com.beltavex.archeryplus.ui.edu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.home.HomeEduAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.entity.edu.EduEntity;
import com.beltavex.archeryplus.entity.edu.Teaching;
import com.beltavex.archeryplus.entity.live.LiveAndTeachEntity;
import com.beltavex.archeryplus.fragment.live.AllLiveFragment;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.LiveAndTeackRecommendPresenterImpl;
import com.beltavex.archeryplus.view.LiveAndTeachView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播与教学 (the home tab's 直播 entry): how many lives are on and the courses, from
 * LiveAndTeackRecommendPresenterImpl, above the list of lives (AllLiveFragment), whose rows open a
 * battle, a personal or a contest live.
 */
public class LiveAndEduActivity extends BaseActivity implements LiveAndTeachView {

    /**
     * Shared by reference with eduAdapter, so it is refilled in place and then the adapter is
     * notified.
     */
    private final List<Teaching> eduList = new ArrayList<>();
    private HomeEduAdapter eduAdapter;
    private LiveAndTeackRecommendPresenterImpl presenter;
    private TextView liveCount;
    private TextView status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_and_edu;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("直播与教学");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        liveCount = findViewById(R.id.live_count);
        status = findViewById(R.id.status);
        RecyclerView courses = findViewById(R.id.recycler_view);
        // A horizontal strip, unlike the two-column grid of the teaching home, but with the same
        // adapter and row layout.
        courses.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        eduAdapter = new HomeEduAdapter(this, eduList);
        eduAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens course detail with the tapped Teaching under "course". This is the same
                // route and key the teaching home uses.
                ARouter.getInstance().build("/edu/course/detail")
                        .withSerializable("course", eduList.get(position))
                        .navigation(LiveAndEduActivity.this);
            }
        });
        courses.setAdapter(eduAdapter);
        // Added only on a fresh start. After recreation the fragment manager restores the one
        // tagged "lives".
        if (savedInstanceState == null) {
            // the list loads once it is the page in front, as in a pager
            AllLiveFragment lives = new AllLiveFragment();
            lives.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentcontent, lives, "lives").commit();
        }
        // Created after the views are found, since its callbacks write to liveCount, status and
        // eduAdapter.
        presenter = new LiveAndTeackRecommendPresenterImpl(this);
        presenter.getLive();
        presenter.getTraining();
    }

    @Override
    public void getLiveHomeSuccess(LiveAndTeachEntity entity) {
        // A null or empty lives list counts as 0. Example: 3 lives shows "正在直播 3", and 0 shows
        // "暂无直播".
        int number = entity.getLives() == null ? 0 : entity.getLives().size();
        liveCount.setText(number == 0 ? "暂无直播" : "正在直播 " + number);
    }

    @Override
    public void getTrainHomeSuccess(EduEntity eduEntity) {
        eduList.clear();
        if (eduEntity.getTeachings() != null) {
            for (Edu edu : eduEntity.getTeachings()) {
                eduList.add(edu);
            }
        }
        // Visibility is set from the refilled list. So a status left by an earlier error is hidden
        // once courses arrive. The text is set every time but is only seen when the list is empty.
        status.setVisibility(eduList.isEmpty() ? View.VISIBLE : View.GONE);
        status.setText("暂无课程");
        eduAdapter.notifyDataSetChanged();
    }

    @Override
    public void showServerError(int code) {
        status.setText("加载失败，请重试");
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        status.setText("网络异常，请检查网络!");
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetPage() {
        status.setVisibility(View.GONE);
    }

    @Override
    public void showTips(String msg) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    protected void onDestroy() {
        // The presenter is null only if afterCreate never got as far as creating it.
        if (presenter != null) {
            presenter.cancleAll();
        }
        super.onDestroy();
    }
}
