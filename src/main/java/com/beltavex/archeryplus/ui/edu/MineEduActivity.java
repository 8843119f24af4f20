/*
 * Reuses the teaching page layout, but builds a two-column RecyclerView in code and adds it to the
 * fragment container instead of a fragment. One presenter fetches the purchased courses. Its reply
 * refills the grid and always leaves the status view showing a count or an empty note. Errors
 * reuse the status view, and the request is cancelled on destroy.
 */
package com.beltavex.archeryplus.ui.edu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.home.HomeEduAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.edu.MineEdu;
import com.beltavex.archeryplus.entity.edu.Teaching;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.MineEduPresentImpl;
import com.beltavex.archeryplus.view.MineEduLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程：已购买的教学课程，行与教学首页的课程行相同，点课程进入课程详情
 */
public class MineEduActivity extends BaseActivity implements MineEduLoadView {

    private TextView status;
    private MineEduPresentImpl mineEduPresent;
    /**
     * Shared by reference with the adapter, so it is refilled in place and then the adapter is
     * notified.
     */
    private final List<Teaching> eduList = new ArrayList<>();
    private HomeEduAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_community;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("我的课程");
        status = findViewById(R.id.status);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = new RecyclerView(this);
        // With this id, findViewById(R.id.recycler_view) reaches the code-built list, as it would
        // a list declared in a layout.
        recyclerView.setId(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeEduAdapter(this, eduList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ARouter.getInstance().build("/edu/course/detail")
                        .withSerializable("course", eduList.get(position))
                        .navigation(MineEduActivity.this);
            }
        });
        recyclerView.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.fragmentcontent)).addView(recyclerView);
        mineEduPresent = new MineEduPresentImpl(this);
        mineEduPresent.getMineEdu();
    }

    @Override
    public void getMineEduSuccess(List<MineEdu> mineEdus) {
        // A null reply counts as 0. Example: 2 courses shows "已购买 2 门课程", and 0 shows "还没有购买课程".
        // Each MineEdu goes into the list as a Teaching.
        int count = mineEdus == null ? 0 : mineEdus.size();
        eduList.clear();
        if (mineEdus != null) {
            eduList.addAll(mineEdus);
        }
        adapter.notifyDataSetChanged();
        status.setText(count == 0 ? "还没有购买课程" : "已购买 " + count + " 门课程");
        // The status stays visible on success, unlike the other edu pages, so an earlier error
        // text is replaced by the count.
        status.setVisibility(View.VISIBLE);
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
        // Cancels the request started in afterCreate before the activity goes away.
        mineEduPresent.cancleAll();
        super.onDestroy();
    }
}
