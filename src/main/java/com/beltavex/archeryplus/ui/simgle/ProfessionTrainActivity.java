/*
 * Shows a round of a professional training session. Its settings arrive as a JSON string in the
 * launching intent and are parsed into a TrainParam. The total round count comes from those
 * settings and the current round from an intent extra. Both are shown in the title as
 * current/total. Pressing back asks for confirmation before leaving. The callbacks from the
 * implemented view, upload, radio and target interfaces have empty bodies.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.SubmmitTrainBean;
import com.beltavex.archeryplus.entity.train.TrainParam;
import com.beltavex.archeryplus.view.SubmmitTrainView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.TargetView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//专业训练
public class ProfessionTrainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SubmmitTrainView, UploadView, TargetView.OnTargetScoreListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rb_professional)
    RadioButton rbProfessional;
    @BindView(R.id.rb_quick)
    RadioButton rbQuick;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.target_view)
    TargetView targetView;
    @BindView(R.id.recycler_view_score)
    RecyclerView recyclerViewScore;
    @BindView(R.id.recycler_view_bow)
    RecyclerView recyclerViewBow;
    List<String> typeList = new ArrayList<>();
    List<String> scoreList = new ArrayList<>();
    @BindView(R.id.contaniner)
    RelativeLayout contaniner;
    /**
     * The 1-based round now being shown, taken from the "current" extra; it defaults to 1 when the
     * extra is absent.
     */
    private int current;
    /**
     * Total number of rounds, copied from trainParam.getRounds() each time the intent data is
     * read.
     */
    private int count;

    //训练参数
    TrainParam trainParam;

    private Map<Integer, String> map = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_profession_train;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initItentData();
    }

    /**
     * The intent must carry a "param" JSON string describing a TrainParam, since getRounds is
     * called on the parsed result with no null check.
     */
    private void initItentData() {
        String param = getIntent().getStringExtra("param");
        trainParam = JSON.parseObject(param, TrainParam.class);
        count = trainParam.getRounds();
        current = getIntent().getIntExtra("current", 1);
        // For example, current 2 with six rounds gives the title "训练统计2/6".
        title.setText("训练统计" + current + "/" + count);
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initItentData();

    }


    @OnClick(R.id.back)
    public void onClick() {
        // A new dialog is built on every press; only its confirm button acts, and dismissing it
        // keeps the session open.
        BaseDialog baseDialog = new BaseDialog(this);
        baseDialog.setTitle("注意").setContent("是否退出训练?");
        baseDialog.show();
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Leaves through the base activity's removeStack with this activity rather than
                // calling finish directly.
                removeStack(ProfessionTrainActivity.this);
            }
        });
    }

    @Override
    public void submmitSuccess(SubmmitTrainBean submmitTrainBean) {

    }

    @Override
    public void submmitError(int errorCode) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showLoginDialog() {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void uploadSuccess(String url) {

    }

    @Override
    public void uploadError(String msg) {

    }

    @Override
    public void updateProgress(int index, int max, long progress, long max1) {

    }

    @Override
    public void noLogin() {


    }

    @Override
    public void uploadMoreError(String msg) {

    }

    @Override
    public void uploadMoreError(List<String> finalImages) {

    }

    @Override
    public void uploadMoreSuccess(List<String> finalImages) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onTarget(String score) {

    }

    @Override
    public void onLongPressUp() {

    }

    @Override
    public void onMove(String score, MotionEvent motionEvent) {

    }
}
