/*
 * Records one round of archery scores and submits a training session. Scores come either from a
 * grid of score buttons (quick mode, trainModel 1) or from taps on a TargetView (target mode,
 * trainModel 0). Both paths write into the shared slot map and scoreList, and setScore recomputes
 * the running total. When the last arrow slot is filled, showCommitDialog branches on the train
 * type. A quick session submits a single round. Custom and perfect300 sessions either relaunch
 * this activity for the next round with the accumulated TrainParam, or upload every saved image
 * and then submit all rounds. Upload and submit results come back as presenter callbacks, which
 * build the request and return to the training center.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.BowAdapter;
import com.beltavex.archeryplus.adapter.train.BowScoreAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.BestDialog;
import com.beltavex.archeryplus.dialog.NextDialog;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.TitleDialog;
import com.beltavex.archeryplus.entity.SubmmitTrainBean;
import com.beltavex.archeryplus.entity.train.TrainParam;
import com.beltavex.archeryplus.http.request.SubmmitTrainRequest;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.SubmmitTrainPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitTrainPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OssView;
import com.beltavex.archeryplus.view.SubmmitTrainView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.TargetView;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves as the view for the submit, upload and OSS presenters and as the TargetView score
 * listener, so network results and target taps all come back through callback methods on this
 * instance.
 */
public class QuickTrainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,OssView,SubmmitTrainView,UploadView, TargetView.OnTargetScoreListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view_bow)
    RecyclerView bowRecyclerView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.target_view)
    TargetView targetView;
    @BindView(R.id.rb_quick)
    RadioButton rbQuick;
    @BindView(R.id.rb_professional)
    RadioButton rbProfessional;
    @BindView(R.id.current_round)
    TextView currentRound;
    @BindView(R.id.total_round)
    TextView totalRound;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.recycler_view_score)
    RecyclerView scoreRecyclerView;
    @BindView(R.id.contaniner)
    RelativeLayout container;

    BowAdapter bowAdapter;
    private BowScoreAdapter scoreAdapter;
    int[] bgColors;
    int[] textColors;
    /**
     * Parsed from the "param" extra; carries the session settings plus the scores and finalImages
     * collected over earlier rounds, and is serialized again into the next round's intent.
     */
    private TrainParam trainParam;
    /**
     * 1-based number of the round being scored, defaulting to 1; compared with round to tell
     * whether this is the last round.
     */
    private int current;
    /**
     * Labels of the quick-mode score buttons built by initData; a clicked adapter position indexes
     * straight into this list.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * One entry per arrow slot, shared with the score adapter; an empty string marks a slot with
     * no score yet.
     */
    List<String> scoreList = new ArrayList<>();
    /**
     * Ring scheme derived from the target category: 5, 10 or 300; stays 0 when the category
     * matches no case.
     */
    private int type;
    /**
     * Slot that the next score is written to; shared by button and target input and mirrored into
     * the adapter highlight and TargetView.
     */
    private int selectPosition;
    /**
     * Slot index to score label; source for the total and for getCurrentScores. resetData replaces
     * this instance, so the adapter must be handed the new map each time.
     */
    private ConcurrentHashMap<Integer, String> map = new ConcurrentHashMap<>();
    /**
     * Arrows per round; kept at 12 when the param gives 0.
     */
    private int arrow = 12;
    /**
     * Reused buffer refilled by getCurrentScores from the map in slot order; callers add this same
     * list object into score collections.
     */
    private List<String> currentList = new ArrayList<>();
    private int round;
    /**
     * Total for a perfect300 session summed over all rounds in showCommitDialog; compared with
     * best after a successful submit.
     */
    private int score1;
    /**
     * Scores of earlier rounds taken from the incoming param; the final submit dialogs build the
     * full score list as these plus the current round.
     */
    private List<List<String>> lastScores = new ArrayList<>();
    /**
     * Single-round wrapper used by the quick-session submit paths.
     */
    private List<List<String>> list = new ArrayList<>();
    /**
     * One request object reused for every submit; fields set by one path stay set for the next
     * submit from this instance.
     */
    SubmmitTrainRequest request = new SubmmitTrainRequest();
    private SubmmitTrainPresenter submmitrainPresenter;
    /**
     * One-element image list for single-round submits: "1" for button mode or the uploaded URL for
     * target mode.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Stored personal best read from DemoCache in afterCreate and shown in the perfect300 result
     * dialog.
     */
    int best;
    private SimpleDialog baseDialog;
    /**
     * 1 means button input, 0 means target input; read from the intent and overwritten whenever
     * the radio selection changes.
     */
    private int trainModel;
    /**
     * TrainParam travels as a JSON string extra and is parsed back in initTitleData; current is
     * the 1-based round to show and trainModel keeps the input mode across rounds.
     */
    public static void go(Context context, TrainParam trainParam, int current, int trainModel) {
        Intent intent = new Intent(context,QuickTrainActivity.class);
        intent.putExtra("param", JSON.toJSONString(trainParam));
        intent.putExtra("current",current);
        intent.putExtra("trainModel",trainModel);
        context.startActivity(intent);
    }
    private UploadPresenter uploadPresenter;
    /**
     * Shown and hidden through the showDialog and dismissDialog presenter callbacks.
     */
    TitleDialog titleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_train;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initTitleData(intent);
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        targetView.setActivity(this);
        best = DemoCache.getBest();
        Loger.e("best"+best);
        titleDialog = new TitleDialog(this);
        initTitleData(getIntent());
        initTargetPaper();
        initScoreRecyclerView();
        initData();
        initBowAdapter();
        initTargetPix();
        submmitrainPresenter = new SubmmitTrainPresenterImpl(this);
        uploadPresenter = new UploadPresenterImpl(this);
        OssPresenter ossPresenter = new OssPresenterImpl(this);
        // Uploads later pass DemoCache.getOss() to the upload presenter.
        ossPresenter.getOss();
        if(trainModel == 1){
            rbQuick.setChecked(true);
        }else {
            rbProfessional.setChecked(true);
        }
    }

    /**
     * Sizes the target to the screen width and adds 40dp of height; for example 1080px wide at
     * density 3 gives 1080 by 1200.
     */
    private void initTargetPix() {
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = width;
        int dp30 = (int) (40*getResources().getDisplayMetrics().density);
        layoutParams.height = width+dp30;
        targetView.setLayoutParams(layoutParams);
        targetView.setOnTargetScoreListener(this);
    }

    private void initTitleData(Intent intent) {
        // setLetterSpacing exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT > 20) {
            score.setLetterSpacing(1.2f);
        }
        String param = intent.getStringExtra("param");
        trainModel = intent.getIntExtra("trainModel",0);
        trainParam = JSON.parseObject(param, TrainParam.class);
        // Earlier rounds are kept so the final submit can append the current round after them.
        lastScores.addAll(trainParam.getScores());
        current = intent.getIntExtra("current", 1);
        Loger.e(current+"传过来的数据"+param);
        round = trainParam.getRounds();
        Loger.e(current+"/"+round);
        // 0 means the round size was not set, so the default of 12 applies.
        if (trainParam.getArrowPerRound() == 0) {
            arrow = 12;
        } else {
            arrow = trainParam.getArrowPerRound();
        }
        currentRound.setText(""+current);
        totalRound.setText("" + trainParam.getRounds());
        radioGroup.setOnCheckedChangeListener(this);

    }

    private void initTargetPaper() {
        Loger.e("targetCategory"+trainParam.getTargetCategory());
        // Maps the category to a ring scheme; for example "40-5" gives 5, "122-10" gives 10 and
        // "perfect300" gives 300. An unknown category leaves type unchanged.
        switch (trainParam.getTargetCategory()) {
            case "quick-10":
                type = 10;
                break;
            case "quick-5":
                type = 5;
                break;
            case "40-5":
                type = 5;
                break;
            case "60-10":
                type = 10;
                break;
            case "80-10":
                type = 10;
                break;
            case "122-10":
                type = 10;
                break;
            case "coutinue-3":
                type = 5;
                break;
            case "perfect300":
                type = 300;
                break;
        }
        targetView.setType(type);
    }

    /**
     * Fills every slot with an empty score, then picks columns. Under 6 arrows they fit one row; 8
     * or 10 arrows use two rows of arrow/2; anything else uses 6 columns, so 12 arrows make 2 rows
     * of 6 and 7 arrows make 6 plus 1.
     */
    private void initScoreRecyclerView() {
        scoreList.clear();
        for (int i = 0; i < arrow; i++) {
            scoreList.add("");
            map.put(i, "");
        }

        // The adapter receives the same scoreList and map objects, so in-place edits show after
        // notifyDataSetChanged.
        scoreAdapter = new BowScoreAdapter(this, scoreList,map);
        if (arrow < 6) {
            scoreRecyclerView.setLayoutManager(new GridLayoutManager(this, arrow));
        } else if (arrow == 8 || arrow == 10) {
            scoreRecyclerView.setLayoutManager(new GridLayoutManager(this, arrow / 2));
        } else {
            scoreRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        }
        scoreRecyclerView.setAdapter(scoreAdapter);
        scoreAdapter.setSelectPosition(0);
        scoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                scoreAdapter.setSelectPosition(position);
                selectPosition = position;
                targetView.setSelectPosition(position);
            }
        });
    }

    /**
     * scoreList is cleared in place because the adapter holds that same list, while the map is
     * replaced and passed in again with setMap; selection returns to slot 0 and the TargetView is
     * cleared.
     */
    private void resetData() {
        selectPosition = 0;
        targetView.resetData();
        scoreList.clear();
        map = new ConcurrentHashMap<>();
        for (int i = 0; i < arrow; i++) {
            scoreList.add("");
            map.put(i,"");
        }
        scoreAdapter.setMap(map);
        scoreAdapter.setSelectPosition(selectPosition);
    }

    /**
     * Builds button labels per scheme. Type 5 gives M, 6 to 10, X (7 buttons, 3 columns). Type 10
     * gives M, 1 to 10, X (12 buttons, 4 columns). Type 300 gives M, 1 to 5, X (7 buttons, 3
     * columns). Any other type leaves typeList empty.
     */
    private void initData() {
        switch (type) {
            case 5:
                typeList.clear();
                typeList.add("M");
                for (int i = 6; i <= 10; i++) {
                    typeList.add(String.valueOf(i));
                }
                typeList.add("X");
                bgColors = getResources().getIntArray(R.array.bow_bgcolor_5);
                textColors = getResources().getIntArray(R.array.bow_textcolor_5);
                bowRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                break;
            case 10:
                typeList.clear();
                typeList.add("M");
                for (int i = 1; i <= 10; i++) {
                    typeList.add(String.valueOf(i));
                }
                typeList.add("X");
                bgColors = getResources().getIntArray(R.array.bow_bgcolor_10);
                textColors = getResources().getIntArray(R.array.bow_textcolor_10);
                bowRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                break;
            case 300:
                typeList.clear();
                typeList.add("M");
                for (int i = 1; i <= 5; i++) {
                    typeList.add(String.valueOf(i));
                }
                typeList.add("X");
                bgColors = getResources().getIntArray(R.array.bow_bgcolor_300);
                textColors = getResources().getIntArray(R.array.bow_textcolor_300);
                bowRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                break;
        }
    }

    private void initBowAdapter() {
        // The second argument is "quick_" for perfect300 and "score_" for every other scheme.
        bowAdapter = new BowAdapter(this, typeList,type == 300?"quick_":"score_");
        bowRecyclerView.setAdapter(bowAdapter);
        bowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                map.put(selectPosition, typeList.get(position));
                scoreList.set(selectPosition,typeList.get(position));
                scoreAdapter.notifyDataSetChanged();
                // On the last slot the selection stays put, so further taps overwrite that slot.
                if (selectPosition < arrow - 1) {
                    selectPosition++;
                    scoreAdapter.setSelectPosition(selectPosition);
                }
                for (int i = 0; i < scoreList.size(); i++) {
                    if(!TextUtils.isEmpty(scoreList.get(i))){
                        showCommitDialog(i);
                    }else {
                        break;
                    }
                }
                setScore();
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        showExitDialog();
    }

    /**
     * Confirming opens the training center and removes this activity through the base-class stack
     * helper, without submitting the current round.
     */
    private void showExitDialog() {
        new SimpleDialog.Builder(this).setContent("是否退出训练").setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                launcher(TrainCenterActivity.class);
                removeStack(QuickTrainActivity.this);
            }
        }).build().show();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_professional:
                showProffession();
                break;
            case R.id.rb_quick:
                showQuick();
                break;
        }
    }

    /**
     * Score list height, captured on the first quick-mode switch that finds it 0 and reused as the
     * translation distance.
     */
    private int height;
    /**
     * Resets the round, hides the target, shows the score buttons and sets trainModel to 1. The
     * translation offset is -(container height - list height - 40dp); for example 1600, 200 and
     * 120px give -1280.
     */
    private void showQuick() {
        score.setText("000");
        if (height == 0) {
            height = scoreRecyclerView.getHeight();
        }
        resetData();
        float dp40 = 40 * getResources().getDisplayMetrics().density;
        Loger.e(container.getHeight()+" "+scoreRecyclerView.getHeight()+" 开始"+ scoreRecyclerView.getY());
        ObjectAnimator o = ObjectAnimator.ofFloat(scoreRecyclerView, "translationY",0, -(container.getHeight() - height-dp40
             )).setDuration(500);
        o.setInterpolator(new LinearInterpolator());
        targetView.setVisibility(View.GONE);
        bowRecyclerView.setVisibility(View.VISIBLE);
        trainModel = 1;
    }

    /**
     * Mirror of showQuick: resets the round, shows the target and score list, hides the buttons
     * and sets trainModel to 0.
     */
    private void showProffession() {
        score.setText("000");
        Loger.e(targetView.getMeasuredHeight()+"target"+targetView.getMeasuredWidth());
        Loger.e(targetView.getWidth()+"target"+targetView.getHeight());
        resetData();
        targetView.setVisibility(View.VISIBLE);
        bowRecyclerView.setVisibility(View.GONE);
        scoreRecyclerView.setVisibility(View.VISIBLE);
        Loger.e(container.getHeight()+" "+scoreRecyclerView.getHeight()+"开始 "+ scoreRecyclerView.getY());
        ObjectAnimator o = ObjectAnimator.ofFloat(scoreRecyclerView, "translationY", height,0).setDuration(500);
        o.setInterpolator(new LinearInterpolator());
        trainModel = 0;
    }

    /**
     * Pads the total to three digits: 7 shows as "007", 42 as "042", and 100 or more as is.
     */
    private void setScore() {
        int total = caculateScores();
        if (total < 10) {
            score.setText("00" + total);
        } else if (total < 100) {
            score.setText("0" + total);
        } else {
            score.setText(String.valueOf(total));
        }
    }

    @Override
    public void onTarget(String score) {
        map.put(selectPosition, score);
        if (scoreList.size() < arrow) {
            if (scoreList.size() - 1 == selectPosition) {
                scoreList.set(selectPosition, score);
            } else {
                scoreList.add(score);
            }
        }
        setScore();
        scoreAdapter.notifyDataSetChanged();
        for (Integer key : ((AbstractMap<Integer, String>) map).keySet()) {
            if(TextUtils.isEmpty(map.get(key))){
                break;
            }else {
                showCommitDialog(key);
            }
        }

    }

    @Override
    public void onMove(String score, MotionEvent motionEvent) {
        map.put(selectPosition, score);
        if (scoreList.size() < arrow) {
            if (scoreList.size() - 1 == selectPosition) {
                scoreList.set(selectPosition, score);
            } else {
                scoreList.add(score);
            }
        }
        setScore();
        scoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLongPressUp() {
        Loger.e("增加");
        if(selectPosition < arrow - 1){
            if (!TextUtils.isEmpty(map.get(selectPosition))){
                selectPosition++;
                targetView.setSelectPosition(selectPosition);
                scoreAdapter.setSelectPosition(selectPosition);
            }
        }
    }

    /**
     * Kept so the final custom-round prompt is not stacked while one is already showing.
     */
    private SimpleDialog commitDialog;
    private void showCommitDialog(Integer position) {
        // only reacts once the last arrow of the round is filled in
        if(position == arrow-1){
            // A train type matching no case does nothing.
            switch (trainParam.getTrainType()) {
                case "quick":
                    // A new prompt is built only when none is showing. On confirm with no network
                    // a toast is shown. Target mode uploads a snapshot first and submits in
                    // uploadSuccess; button mode submits directly through commit.
                    if(baseDialog == null || !baseDialog.isShowing()){
                        baseDialog = new SimpleDialog(this, false);
                        baseDialog.setTitle("").setCancleText("取消").setConfirmText("提交");
                        baseDialog.setContent("是否提交此次训练成绩?");
                        baseDialog.show();
                        baseDialog.setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (!NetworkUtil.isNetAvailable(QuickTrainActivity.this)) {
                                    ToasUtil.showCenterToast(QuickTrainActivity.this, "网络不可用,请检查网络");
                                } else if(trainModel == 0){
                                    uploadImage();
                                }else{
                                    commit();
                                }
                            }
                        });
                    }
                    break;
                // The last round asks to submit the whole session; any earlier round offers the
                // next-round dialog.
                case "custom":
                    if (current == round) {
                        showProfessionaDialog();
                    } else {
                        showNextDialog();
                    }
                    break;
                case "perfect300":
                    // On the last round, earlier rounds are trimmed and this round is appended to
                    // trainParam's own score list. Every arrow is summed, with M as 0, X as 5 and
                    // digits as their value. Rounds [X,5,M] and [3,X,X] give 5+5+0+3+5+5 = 23,
                    // which is compared with the stored best in the dialog.
                    if (current == round) {
                        getCurrentScores();
                        List<List<String>> scores = trainParam.getScores();
                        // Removes indexes 11 and above, so with this round appended the list holds
                        // at most 12 rounds.
                        if(scores.size() > 11){
                            for (int i = scores.size() - 1; i >= 11; i--) {
                                scores.remove(i);
                            }
                        }
                        scores.add(currentList);
                        score1 = 0;
                        for (int i = 0; i < scores.size(); i++) {
                            List<String> list = scores.get(i);
                            for (int j = 0; j < list.size(); j++) {
                                String s = list.get(j);
                                if("m".equals(s.toLowerCase())){
                                    continue;
                                }else if("x".equals(s.toLowerCase())){
                                    score1+=5;
                                }else {
                                    score1+=Integer.parseInt(s);
                                }
                            }
                        }
                        showBestDialog(best,score1);

                    } else {
                        showNextDialog();
                    }
                    break;
            }
        }

    }

    /**
     * Reused within this instance; its total is refreshed from the map before each show.
     */
    private NextDialog nextDialog;

    private void showNextDialog() {

        if(nextDialog != null){
            nextDialog.setTotal(caculateScores());
            nextDialog.show();
        }else {
            nextDialog = new NextDialog(this, caculateScores());
            nextDialog.show();
        }
        // The listener is attached again on every show.
        nextDialog.setOnNextListener(new NextDialog.OnNextListener() {
            @Override
            public void onNext() {
                // Builds this round's list. If the scores already hold current entries, the last
                // is dropped first, so round n sits at index n-1; with current 3 and three stored
                // rounds, the third is replaced. The image list drops its last entry once it holds
                // round entries. A snapshot path is added in target mode, "1" in button mode, and
                // the next round launches with current incremented here too.
                getCurrentScores();
                //如果当前回合数和当前轮次相同，移除最后一个维度
                if(trainParam.getScores() != null & trainParam.getScores().size() == current){
                    trainParam.getScores().remove(current - 1);
                }
                trainParam.getScores().add(currentList);
                if(trainParam.getFinalImages().size() == round){
                    trainParam.getFinalImages().remove(round-1);
                }
                if(trainModel == 0){
                    File cacheFile = getTargetCacheFile();
                    trainParam.getFinalImages().add(cacheFile.getAbsolutePath());
                }else {
                    trainParam.getFinalImages().add("1");
                }
                go(QuickTrainActivity.this, trainParam, ++current,trainModel);
            }

            @Override
            public void onEnd() {
                if (trainParam.getTrainType().equals("perfect300")) {
                    SimpleDialog simpleDialog = new SimpleDialog(QuickTrainActivity.this, false);
                    simpleDialog.setContent("真的要提前结束吗?");
                    simpleDialog.setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            submmitScore();
                        }
                    });
                    simpleDialog.show();
                } else {
                    submmitScore();
                }

            }
        });
    }

    /**
     * Stores this round like onNext, replacing the image at current-1 when the list already has
     * current entries. It then uploads the whole image list, and uploadMoreSuccess submits with
     * rounds set to current, the number of rounds actually played.
     */
    private void submmitScore() {
        getCurrentScores();
        //如果当前回合数和当前轮次相同，移除最后一个维度
        if(trainParam.getScores() != null & trainParam.getScores().size() == current){
            trainParam.getScores().remove(current - 1);
        }
        trainParam.getScores().add(currentList);
        if(trainModel == 0){
            if(trainParam.getFinalImages() != null && trainParam.getFinalImages().size() == current){
                trainParam.getFinalImages().remove(current-1);
                Loger.e("移除前面的图片");
            }
            File cacheFile = getTargetCacheFile();
            trainParam.getFinalImages().add(cacheFile.getAbsolutePath());
        }else {
            if(trainParam.getFinalImages() != null && trainParam.getFinalImages().size() == current){
                trainParam.getFinalImages().remove(current-1);
            }
            trainParam.getFinalImages().add("1");
        }
        uploadPresenter.uploadImages(DemoCache.getOss(),trainParam.getFinalImages());
    }

    /**
     * Final custom round: scores are rebuilt as lastScores plus this round instead of appended to
     * trainParam's list. The image at round-1 is replaced if the list is full, a snapshot or "1"
     * is added, and every image is uploaded before the submit in uploadMoreSuccess.
     */
    private void showProfessionaDialog() {
        if(commitDialog == null || !commitDialog.isShowing()){
            commitDialog = new SimpleDialog(QuickTrainActivity.this, false);
            commitDialog.setTitle("").setCancleText("取消").setConfirmText("提交");
            commitDialog.setContent("是否提交此次训练成绩?");
            commitDialog.show();
            commitDialog.setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (!NetworkUtil.isNetAvailable(QuickTrainActivity.this)) {
                    ToasUtil.showCenterToast(QuickTrainActivity.this, "网络不可用,请检查网络");
                    } else{
                        getCurrentScores();
                        List<List<String>> scores = new ArrayList<List<String>>();
                        if(lastScores!= null){
                            scores.addAll(lastScores);
                        }
                        scores.add(currentList);
                        trainParam.setScores(scores);
                        if(trainParam.getFinalImages() != null && trainParam.getFinalImages().size() == round){
                            Loger.e("移除前面的图片");
                            trainParam.getFinalImages().remove(round-1);
                        }
                        //此时是拍照模式
                        if(trainModel == 0){
                            File cacheFile = getTargetCacheFile();
                            trainParam.getFinalImages().add(cacheFile.getAbsolutePath());
                        }else {
                            trainParam.getFinalImages().add("1");
                        }
                        uploadPresenter.uploadImages(DemoCache.getOss(),trainParam.getFinalImages());
                    }
                }
            });
        }
    }
    private BestDialog bestDialog;
    /**
     * Follows the same submit path as showProfessionaDialog, started from the result dialog's
     * commit button; a new dialog is built only when none is showing.
     */
    private void showBestDialog(int best, int score1) {
        if(bestDialog == null || !bestDialog.isShowing()){
            bestDialog =  new BestDialog(this,best,score1);
            bestDialog.setOnCommitListener(new BestDialog.OnCommitListener() {
                @Override
                public void onCommit() {
                    getCurrentScores();
                    List<List<String>> scores = new ArrayList<List<String>>();
                    if(lastScores!= null){
                        scores.addAll(lastScores);
                    }
                    scores.add(currentList);
                    trainParam.setScores(scores);
                    if(trainParam.getFinalImages() != null && trainParam.getFinalImages().size() == round){
                        Loger.e("移除前面的图片");
                        trainParam.getFinalImages().remove(round-1);
                    }
                    //此时是拍照模式
                    if(trainModel == 0){
                        File cacheFile = getTargetCacheFile();
                        trainParam.getFinalImages().add(cacheFile.getAbsolutePath());
                    }else {
                        trainParam.getFinalImages().add("1");
                    }
                    uploadPresenter.uploadImages(DemoCache.getOss(),trainParam.getFinalImages());
                    Loger.e("提交");
                }
            });
            bestDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showExitDialog();
            return true;
        }else {
            return super.onKeyDown(keyCode,event);
        }
    }

    /**
     * Sums every slot in the map. X scores 10, or 5 on the 300 scheme; M and empty slots add 0;
     * anything else is parsed as a number. On the 10 scheme, X, 9, M and empty give 19. A
     * non-numeric label other than X or M would throw NumberFormatException.
     */
    private int caculateScores() {
        int score = 0;
        for (Integer key : ((AbstractMap<Integer, String>) map).keySet()) {
            String item = map.get(key);
            if (item.equals("X")) {
                if (type == 300) {
                    score += 5;
                } else {
                    score += 10;
                }
            } else if (item.equals("M") || TextUtils.isEmpty(item)) {
                continue;
            } else{
                score += Integer.parseInt(item);
            }
        }
        return score;
    }

    /**
     * Single-round submit for button input. An analytics event is logged per train type, and setup
     * fields are copied only for non-quick types. rounds is fixed at 1 and the image list is
     * ["1"].
     */
    private void commit() {
        list.clear();
        getCurrentScores();
        list.add(currentList);
        switch (trainParam.getTrainType()) {
            case "quick":
                //友盟统计快速训练次数
                MobclickAgent.onEvent(this, "quick_trainning_click");
                break;
            case "custom":
                MobclickAgent.onEvent(this, "profession_trainning_click");
                break;
            case "perfect300":
                MobclickAgent.onEvent(this, "perfect300_trainning_click");
                break;
        }
        request.setTrainningType(trainParam.getTrainType());
        if (!trainParam.getTrainType().equals("quick")) {
            request.setCountDown(trainParam.getCountDown());
            request.setArrowPerRound(trainParam.getArrowPerRound());
            request.setRounds(trainParam.getRounds());
            request.setAddress(trainParam.getAddress());
            request.setDistance(trainParam.getDistance());
            request.setReleaseManner(trainParam.getReleaseManner());
            request.setBowCategory(trainParam.getBowCategory());
            request.setBowDetails(trainParam.getBowDetails());
            request.setArrowDetails(trainParam.getArrowDetails());
        }

        request.setArrowPerRound(trainParam.getArrowPerRound());
        request.setTargetCategory(trainParam.getTargetCategory());
        request.setRounds(1);
        request.setScores(list);
        imgList.clear();
        imgList.add("1");
        request.setFinalImageUrl(imgList);
        submmitrainPresenter.submmitTrain(request);
    }

    /**
     * Copies slots 0 to arrow-1 in order from the map; a slot with no key would add null.
     */
    private void getCurrentScores() {
        currentList.clear();
        for (int i = 0; i < arrow; i++) {
            currentList.add(map.get(i));
        }
        Loger.e("本轮得分"+JSON.toJSONString(currentList));
    }

    /**
     * Target-mode quick submit: uploads one snapshot, and uploadSuccess builds the request with
     * the returned URL.
     */
    private void uploadImage() {
        File file = getTargetCacheFile();
        uploadPresenter.uploadTrain(DemoCache.getOss(),file.getAbsolutePath());
    }

    @NonNull
    private File getTargetCacheFile() {
        targetView.setDrawingCacheEnabled(true);
        Bitmap drawingCache = targetView.getDrawingCache();
        File file = FileUtils.saveImage(this, drawingCache, "IMG"+System.currentTimeMillis()+".png");
        if (!drawingCache.isRecycled()) {
            drawingCache.recycle();
            System.gc();
        }
        targetView.setDrawingCacheEnabled(false);
        return file;
    }

    @Override
    public void submmitSuccess(SubmmitTrainBean submmitTrainBean) {
        if(trainParam.getTrainType().equals("perfect300")){
            if(score1>best){
                DemoCache.setBest(score1);
            }
        }
        ToasUtil.showCenterToast(QuickTrainActivity.this, "成绩上传成功");
        launcher(TrainCenterActivity.class);
    }

    @Override
    public void submmitError(int errorCode) {
        showSnackBar(scoreRecyclerView, "提交失败,请重试");
    }
    @Override
    public void showTips(String msg) {
        showSnackBar(scoreRecyclerView, msg);
    }
    @Override
    public void showLoginDialog() {
        showSnackBar(scoreRecyclerView, "请登录");
    }

    @Override
    public void showDialog() {
        titleDialog.show();
    }

    @Override
    public void dismissDialog() {
        titleDialog.dismiss();
    }

    @Override
    public void uploadMoreSuccess(List<String> finalImages) {
        request.setTrainningType(trainParam.getTrainType());
        request.setCountDown(trainParam.getCountDown());
        request.setArrowPerRound(trainParam.getArrowPerRound());
        request.setRounds(current);
        request.setAddress(trainParam.getAddress());
        request.setDistance(trainParam.getDistance());
        request.setReleaseManner(trainParam.getReleaseManner());
        request.setBowCategory(trainParam.getBowCategory());
        request.setBowDetails(trainParam.getBowDetails());
        request.setArrowDetails(trainParam.getArrowDetails());

        request.setTargetCategory(trainParam.getTargetCategory());
        request.setScores(trainParam.getScores());
        request.setFinalImageUrl(finalImages);
        trainParam.setFinalImages(finalImages);
        submmitrainPresenter.submmitTrain(request);
    }

    @Override
    public void uploadMoreError(String msg) {
        Loger.e("上传更多失败");
    }

    @Override
    public void uploadMoreError(List<String> finalImages) {
        trainParam.setFinalImages(finalImages);
    }

    @Override
    public void updateProgress(int index, int max, long progress, long max1) {

    }

    @Override
    public void uploadSuccess(String url) {
        list.clear();
        getCurrentScores();
        list.add(currentList);
        request.setArrowPerRound(trainParam.getArrowPerRound());
        request.setTrainningType(trainParam.getTrainType());
        request.setTargetCategory(trainParam.getTargetCategory());
        request.setScores(list);
        request.setRounds(1);
        imgList.clear();
        imgList.add(url);
        request.setFinalImageUrl(imgList);
        submmitrainPresenter.submmitTrain(request);
    }

    @Override
    public void uploadError(String msg) {
        Loger.e("上传失败");
        showSnackBar(container,msg);
        trainParam.setRounds(round);
        if(!trainParam.getTrainType().equals("quick")){
            trainParam.getScores().remove(current-1);
            trainParam.getFinalImages().remove(current-1);
        }
    }

    @Override
    public void noLogin() {
        if(!trainParam.getTrainType().equals("quick")){
            trainParam.getScores().remove(current-1);
            trainParam.getFinalImages().remove(current-1);
        }
        BaseDialog baseDialog = new BaseDialog(this);
        baseDialog.setTitle("提示");
        baseDialog.setContent("请退出重新登录!").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
    }

}
