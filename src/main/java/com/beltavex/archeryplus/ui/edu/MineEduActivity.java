package com.beltavex.archeryplus.ui.edu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.edu.MineEdu;
import com.beltavex.archeryplus.presenter.impl.MineEduPresentImpl;
import com.beltavex.archeryplus.view.MineEduLoadView;

import java.util.List;

/**
 * 我的课程：已购买的教学课程
 */
public class MineEduActivity extends BaseActivity implements MineEduLoadView {

    private TextView status;
    private MineEduPresentImpl mineEduPresent;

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
        mineEduPresent = new MineEduPresentImpl(this);
        mineEduPresent.getMineEdu();
    }

    @Override
    public void getMineEduSuccess(List<MineEdu> mineEdus) {
        int count = mineEdus == null ? 0 : mineEdus.size();
        status.setText(count == 0 ? "还没有购买课程" : "已购买 " + count + " 门课程");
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
        mineEduPresent.cancleAll();
        super.onDestroy();
    }
}
