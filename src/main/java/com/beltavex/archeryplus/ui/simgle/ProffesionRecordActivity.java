/*
 * Records one archery training session round by round and submits it. Arrow scores come either
 * from the TargetView, through onMove and onTarget, or from a grid of score buttons that feeds the
 * same onTarget path. The round on screen lives in currentScore. allScoreList keeps one list per
 * round, points keeps the target hits per round under its 1-based number, and screenShoot keeps
 * one entry per round: a saved image path or "1". Each move between rounds (previous, next, or
 * tapping a row of the summary) first saves the image and points of the round being left, then
 * loads the other round. Confirm in quick mode sends the scores straight away; otherwise it
 * uploads the images and submits in uploadMoreSuccess.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.AllScoreAdapter;
import com.beltavex.archeryplus.adapter.train.InputScoreAdapter;
import com.beltavex.archeryplus.adapter.train.TrainCurrentScoreAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.DoubleContentDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.SubmmitTrainBean;
import com.beltavex.archeryplus.entity.event.RefreshTrainEvent;
import com.beltavex.archeryplus.entity.train.TrainParam;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.http.request.SubmmitTrainRequest;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.SubmmitTrainPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitTrainPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.OssView;
import com.beltavex.archeryplus.view.SubmmitTrainLoadView;
import com.beltavex.archeryplus.view.SubmmitTrainView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.DragTrainLayout;
import com.beltavex.archeryplus.widget.OnGoTopListener;
import com.beltavex.archeryplus.widget.TargetView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the listener for the record-type checkbox and the target view, and as the view for the
 * OSS, submit and upload presenters created in afterCreate.
 */
public class ProffesionRecordActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, OssView, SubmmitTrainView, UploadView, TargetView.OnTargetScoreListener, OssLoadView, SubmmitTrainLoadView {

    /**
     * True when the TrainParam's train type is "quick". Quick mode hides the target, can add
     * rounds past the planned count and submits without uploading images.
     */
    boolean quick;

    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view_sum)
    RecyclerView recyclerViewSum;
    @BindView(R.id.recycler_view_score)
    RecyclerView recyclerViewScore;
    @BindView(R.id.tv_total_round)
    TextView tvTotalRound;
    @BindView(R.id.tv_round)
    TextView tvRound;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.drag_indicator)
    ImageView dragIndicator;
    @BindView(R.id.drag_toplayout)
    DragTrainLayout dragTopLayout;
    @BindView(R.id.record_type)
    CheckBox recordType;
    @BindView(R.id.recycler_input)
    RecyclerView recyclerViewInput;
    @BindView(R.id.target_view)
    TargetView targetView;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.confirm)
    TextView confirm;

    private ArrayMap<Integer, List<String>> score = new ArrayMap<Integer, List<String>>();
    /**
     * One list of arrow scores per round, at index round - 1. Values are digits, "X" (counted as
     * 10) or "M" (counted as 0), and every check also allows for empty strings. afterCreate seeds
     * an empty first round and next appends rounds as needed, so the size follows the highest
     * round reached.
     */
    private List<List<String>> allScoreList = new ArrayList<>();
    TrainCurrentScoreAdapter scoreAdapter;
    private AllScoreAdapter allScoreAdapter;

    /**
     * Target hit points per round, keyed by the 1-based round number. Each inner map comes from
     * TargetView.getPoint and is keyed by arrow index; saveAndResetPoints stores a copy before the
     * view is reset.
     */
    ArrayMap<Integer, ConcurrentHashMap<Integer, Point>> points = new ArrayMap<>(12);
    private int totalRound;
    private int currentRound;
    private int arrowPerRound;
    /**
     * Index of the arrow slot in currentScore that the next input writes. It is kept in step with
     * the score grid and the target view.
     */
    private int selectPosition;
    private TrainParam param;
    /**
     * Face code set from the category in initData: 10 for ten-ring faces, 5 for five-ring faces
     * and 300 for perfect300. It chooses the keypad buttons and is passed to TargetView.
     */
    private int type;
    /**
     * One entry per visited round, at index round - 1: the absolute path of a PNG of the target,
     * or "1" when the round has no image.
     */
    private List<String> screenShoot = new ArrayList<>();
    private SubmmitTrainPresenter submmitrainPresenter;
    /**
     * Scores of the round on screen. The score grid adapter is built from it, and it is copied
     * into allScoreList after each change.
     */
    private List<String> currentScore = new ArrayList<>();
    /**
     * Sum over all rounds. Most edits recompute it with caculateTotalScore.
     */
    private int totalScore;
    /**
     * Subtotal of the round on screen only.
     */
    private int current;
    private OssPresenter ossPresenter;
    private UploadPresenter uploadPresenter;

    /**
     * Starts the activity with the extras that initData reads back. There "current" defaults to
     * round 1 and "trainModel" to 0, which is target input.
     */
    public static void go(Context context, TrainParam param, int currentRound, int model) {
        Intent intent = new Intent(context, ProffesionRecordActivity.class);
        intent.putExtra("param", param);
        intent.putExtra("current", currentRound);
        intent.putExtra("trainModel", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proffesion_record;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // initData must run first because it sets arrowPerRound and type, which the keypad and the
        // score grid built next depend on.
        initData();
        initTargetInput();
        // Six columns for the arrow slots of the current round.
        recyclerViewScore.setLayoutManager(new GridLayoutManager(this, 6));
        scoreAdapter = new TrainCurrentScoreAdapter(this, currentScore, arrowPerRound);
        scoreAdapter.setSelectPosition(0);
        recyclerViewScore.setAdapter(scoreAdapter);
        allScoreAdapter = new AllScoreAdapter(this, allScoreList);
        allScoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a row of the summary jumps to that round using the same save-then-load
                // steps as the previous and next buttons. Tapping the round already shown only
                // calls goTop.
                dragTopLayout.goTop();
                if (currentRound != position + 1) {
                    Loger.e("取出第几轮" + position);
                    saveCurrentScore();
                    saveScreenShoot();
                    setLastOrNextScore(position + 1);
                    saveAndResetPoints();
                    setLastOrNextPoint(position + 1);
                    // The subtotal is taken from currentScore, which setLastOrNextScore has just
                    // filled with the chosen round.
                    current = caculateCurrentRoundScore();
                    setCurrentScoreText();
                    // currentRound changes last because saveScreenShoot and saveAndResetPoints key
                    // their data by the round being left.
                    currentRound = position + 1;
                    setCurrentRoundText();
                    checkNext();
                }
            }
        });
        // Seeds an empty first round so allScoreList.get(currentRound - 1) has a target for round
        // 1.
        allScoreList.add(new ArrayList<String>());
        recyclerViewSum.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSum.setAdapter(allScoreAdapter);
        setTotalRoundText();
        totalScore = caculateTotalScore();
        setTotalScoreText();
        setCurrentRoundText();
        setCurrentScoreText();
        setScoreListener();
        dragTopLayout.setOnGoTopListener(new OnGoTopListener() {
            @Override
            public void goTop() {
                dragIndicator.setImageResource(R.mipmap.train_more_down);
            }

            @Override
            public void goBottom() {
                dragIndicator.setImageResource(R.mipmap.train_more_up);
            }
        });
        // The OSS info is requested at start; the upload in the confirm handler later takes its
        // client from DemoCache.getOss().
        submmitrainPresenter = new SubmmitTrainPresenterImpl(this);
        ossPresenter = new OssPresenterImpl(this);
        ossPresenter.getOss();
        uploadPresenter = new UploadPresenterImpl(this);
        showGuidePost();
    }

    /**
     * Adds the training guide once, as an overlay on the window's decor view. The "guide_train"
     * flag is stored only when the know button is tapped, so leaving without tapping it shows the
     * guide again next time.
     */
    private void showGuidePost() {
        boolean guide = EditorShare.getBoolean("guide_train");
        if(!guide){
            final ViewGroup decorView= (ViewGroup) getWindow().getDecorView();
            final View inflate = LayoutInflater.from(this).inflate(R.layout.guide_train_layout, null);
            // swallow touches so the views below the guide overlay are not reachable
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            TextView know = (TextView) inflate.findViewById(R.id.know);
            know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decorView.removeView(inflate);
                    EditorShare.putBoolean("guide_train",true);
                }
            });
            decorView.addView(inflate);
        }
    }

    /**
     * Sums every round. "X" counts 10 and "M" counts 0, null rounds and empty strings are skipped,
     * and any other value is parsed as an integer, so a non-numeric value throws
     * NumberFormatException. Example: rounds [X, 9, M] and [10, 10] give 10 + 9 + 0 + 20 = 39.
     */
    private int caculateTotalScore() {
        int total = 0;
        for (ListIterator<List<String>> listListIterator = allScoreList.listIterator(); listListIterator.hasNext(); ) {
            List<String> list = listListIterator.next();
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    if (!TextUtils.isEmpty(list.get(j))) {
                        if ("X".equalsIgnoreCase(list.get(j))) {
                            total = total + 10;
                        } else if ("M".equalsIgnoreCase(list.get(j))) {

                        } else {
                            total = total + Integer.parseInt(list.get(j));
                        }
                    }
                }
            }
        }
        return total;
    }

    private List<String> inputList = new ArrayList<>();

    /**
     * Fills the keypad for the face type. The 3-column grid shows inputList row by row, and the
     * click handler maps the position back into the same list, so order matters. Type 10 gives 1
     * to 9, M, 10, X (12 buttons); type 300 gives 6 to 9, M, 10, X (7); type 5 gives M, 1 to 5, X
     * (7). Any other type leaves the keypad empty.
     */
    private void initTargetInput() {
        switch (type) {
            case 10:
                for (int i = 1; i <= 9; i++) {
                    inputList.add(String.valueOf(i));
                }
                inputList.add("M");
                inputList.add("10");
                inputList.add("X");
                break;
            case 300:
                for (int i = 6; i <= 9; i++) {
                    inputList.add(String.valueOf(i));
                }
                inputList.add("M");
                inputList.add("10");
                inputList.add("X");
                break;
            case 5:
                inputList.add("M");
                for (int i = 1; i <= 5; i++) {
                    inputList.add(String.valueOf(i));
                }
                inputList.add("X");
                break;
        }
        recyclerViewInput.setLayoutManager(new GridLayoutManager(this, 3));
        inputScoreAdapter = new InputScoreAdapter(this, inputList);
        recyclerViewInput.setAdapter(inputScoreAdapter);
        // A keypad tap goes through onTarget, the same path as a hit on the target, so both inputs
        // update the round in the same way.
        inputScoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String input = inputList.get(position);
                onTarget(input);
            }
        });
    }

    private void initData() {
        // The intent must carry param. Its rounds and arrows per round seed totalRound and
        // arrowPerRound.
        param = (TrainParam) getIntent().getSerializableExtra("param");
        currentRound = getIntent().getIntExtra("current", 1);
        trainModel = getIntent().getIntExtra("trainModel", 0);
        totalRound = param.getRounds();
        arrowPerRound = param.getArrowPerRound();
        if ("quick".equals(param.getTrainType())) {
            quick = true;
            title.setText("快速记录");
        }
        // Quick mode shows only the keypad and hides the switch. The checkbox listener is
        // therefore attached only in the other mode, and in quick mode trainModel keeps the value
        // passed in.
        if (quick) {
            recyclerViewInput.setVisibility(View.VISIBLE);
            targetView.setVisibility(View.GONE);
            recordType.setVisibility(View.INVISIBLE);
        } else {
            recordType.setOnCheckedChangeListener(this);
        }
        // currentScore is still empty here, so next starts disabled in every branch of checkNext;
        // only previous depends on the round numbers.
        checkNext();
        String category = param.getTargetCategory();
        // A category not listed leaves type at 0, which matches no keypad case.
        switch (category) {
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
            case "perfect300":
                type = 300;
                break;
            case "quick-10":
                type = 10;
                break;
            case "quick-5":
                type = 5;
                break;
            case "coutinue-3":
                type = 5;
                break;
        }
        targetView.setType(type);
        targetView.setOnTargetScoreListener(this);
    }

    /**
     * Before the last planned round, previous is enabled from round 2 on and next needs at least
     * one non-empty score. On or past the last round, previous is enabled when more than one round
     * is planned, and next only in quick mode with a score entered, which is how quick mode adds
     * rounds. Example: with totalRound 3 and currentRound 3 outside quick mode, next is disabled.
     */
    private void checkNext() {
        if (currentRound < totalRound) {
            if (currentRound == 1) {
                tvLast.setEnabled(false);
            } else {
                tvLast.setEnabled(true);
            }
            if (currentScore.size() > 0) {
                tvNext.setEnabled(checkEnable(currentScore));
            } else {
                tvNext.setEnabled(false);
            }
        } else {
            if (totalRound > 1) {
                tvLast.setEnabled(true);
            } else {
                tvLast.setEnabled(false);
            }
            if (quick) {
                tvNext.setEnabled(checkEnable(currentScore));
            } else {
                tvNext.setEnabled(false);
            }
        }


    }

    /**
     * Returns true as soon as one entry is non-empty; an empty list gives false.
     */
    public boolean checkEnable(List<String> currentScore) {
        boolean full = false;
        for (int i = 0; i < currentScore.size(); i++) {
            if (!TextUtils.isEmpty(currentScore.get(i))) {
                full = true;
                break;
            }
        }

        return full;
    }

    /**
     * True only when the list holds at least arrowPerRound entries and none of them is empty. With
     * 6 arrows, [9,9,9,9,9] gives false and [9,9,9,9,9,X] gives true.
     */
    private boolean checkFull(List<String> currentScore) {
        if (currentScore.size() >= arrowPerRound) {
            for (int i = 0; i < currentScore.size(); i++) {
                if (TextUtils.isEmpty(currentScore.get(i))) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * It returns the index of the first round with no scores, or -1 when every round has scores.
     */
    public int checkNullRound() {
        // The scan runs only once allScoreList has reached currentRound entries; before that, -1
        // comes back even when a round is empty. Example: rounds [a], [], [b] with currentRound 3
        // give 1.
        int round = -1;
        if (allScoreList.size() >= currentRound) {
            for (int i = 0; i < allScoreList.size(); i++) {
                if (allScoreList.get(i).size() == 0) {
                    return i;
                }

            }
        }
        return round;
    }

    /**
     * 0 while scores come from the target, 1 while they come from the keypad. Only mode 0 shifts
     * target points on delete and captures a target image in saveScreenShoot.
     */
    private int trainModel;


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching input mode discards the round on screen. Its score comes off the total,
        // currentScore is emptied and the empty round is written back to allScoreList; rounds
        // already left keep their scores.
        if (isChecked) {
            recordType.setText("切换为靶纸键盘");
            targetView.setVisibility(View.GONE);
            recyclerViewInput.setVisibility(View.VISIBLE);
            targetView.resetData();
            totalScore -= caculateCurrentRoundScore();
            current = 0;
            allScoreAdapter.notifyDataSetChanged();
            currentScore.clear();
            targetView.resetData();
            // The view's point map, read after resetData, is stored as this round's points.
            points.put(currentRound, targetView.getPoint());
            // A fresh list is stored so allScoreList does not share currentScore, which later
            // edits clear and refill.
            List<String> scores = new ArrayList<>();
            scores.addAll(currentScore);
            allScoreList.set(currentRound - 1, scores);
            selectPosition = 0;
            scoreAdapter.setSelectPosition(selectPosition);
            setCurrentScoreText();
            setTotalScoreText();
            checkNext();
            trainModel = 1;
        } else {
            // Going back to target input clears the round the same way but does not reset the
            // target view or call checkNext.
            recordType.setText("切换为数字键盘");
            targetView.setVisibility(View.VISIBLE);
            recyclerViewInput.setVisibility(View.GONE);
            trainModel = 0;
            totalScore -= caculateCurrentRoundScore();
            current = 0;
            allScoreAdapter.notifyDataSetChanged();
            currentScore.clear();
            points.put(currentRound, targetView.getPoint());
            List<String> scores = new ArrayList<>();
            scores.addAll(currentScore);
            allScoreList.set(currentRound - 1, scores);
            selectPosition = 0;
            scoreAdapter.setSelectPosition(selectPosition);
            setCurrentScoreText();
            setTotalScoreText();
        }
    }

    @OnClick({R.id.delete, R.id.confirm, R.id.exit, R.id.tv_last, R.id.tv_next})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.delete:
                // Delete removes the arrow at selectPosition. Its value first comes off the
                // subtotal, then the target points after it move down one key, then the score
                // itself is removed.
                Loger.e(currentScore.size() + "当前分数轮数");
                if (currentScore.size() > selectPosition) {
                    int score = getScore(currentScore.get(selectPosition));
                    current = current - score;
                    Loger.e("减去" + score);
                }
                if (trainModel == 0 && currentScore.size() != 0) {
                    ConcurrentHashMap<Integer, Point> point = targetView.getPoint();
                    if (currentScore.size() != 0) {
                        // In the middle of the round, each point from selectPosition + 1 moves
                        // down one key and the now-duplicated top key is removed. Example: keys
                        // {0:a, 1:b, 2:c} with selectPosition 1 become {0:a, 1:c}. For the last
                        // slot, only its own key is removed.
                        if (selectPosition != (arrowPerRound - 1) && selectPosition != (point.size() - 1)) {
                            if (point != null) {
                                for (int i = selectPosition; i < point.size(); i++) {
                                    Point p = point.get(i + 1);
                                    if (p != null) {
                                        point.put(i, p);
                                    }
                                }
                                point.remove(point.size() - 1);
                                targetView.setPoint(point);
                            } else {
                                Loger.e("靶点空的");
                            }
                        } else {
                            if (point != null) {
                                Loger.e("设置最后一个靶点空");
                                targetView.getPoint().remove(selectPosition);
                                targetView.setPoint(point);
                            } else {
                                Loger.e("最后一个靶点空的");
                            }
                        }
                    } else {

                        if (point.get(0) != null) {
                            point.remove(0);
                            targetView.setPoint(point);
                        }

                    }
                }
                Loger.e(currentScore.size() + "删除" + selectPosition);
                // After a removal the selection moves to the last remaining score, or to 0 when
                // none is left. When selectPosition equals the size, it points at the empty slot
                // after the last score, so nothing is removed and the selection steps back one.
                if (currentScore.size() != 0) {
                    if (currentScore.size() != selectPosition) {
                        currentScore.remove(selectPosition);
                        selectPosition = currentScore.size() - 1;
                        if (selectPosition < 0) {
                            selectPosition = 0;
                        }
                        Loger.e("删除" + selectPosition);
                    } else {
                        Loger.e("当前是空格");
                        selectPosition--;
                    }
                } else {
                    selectPosition = 0;
                }
                targetView.setSelectPosition(selectPosition);
                // A new list is stored so the saved round does not share currentScore.
                List<String> s = new ArrayList<>();
                s.addAll(currentScore);
                allScoreList.set(currentRound - 1, s);
                scoreAdapter.setSelectPosition(selectPosition);
                allScoreAdapter.notifyDataSetChanged();
                setCurrentScoreText();
                // The total is recomputed from every round rather than adjusted, which keeps it in
                // line with the list just stored.
                totalScore = caculateTotalScore();
                setTotalScoreText();
                setTotalRoundText();
                break;
            case R.id.confirm:
                // In quick mode the list may end with the empty round that next created.
                // Submitting is allowed when no round is empty or only that last one is, and that
                // last round is then left out. Example: rounds [a], [b], [] give i = 2 = size - 1,
                // so two rounds are sent.
                if (quick) {
                    final int i = checkNullRound();
                    // A single empty round means nothing has been entered yet.
                    if (allScoreList.size() == 1 && i == 0) {
                        ToasUtil.showCenterToast("请输入分数后提交");
                    } else if (i == -1 || i == allScoreList.size() - 1) {
                        new DoubleContentDialog.Builder(this)
                                .setTitle("确认提交成绩?")
                                .setContent("提交后成绩会在训练回顾中看到")
                                .setOnConfirmListener(new DoubleContentDialog.OnClickListener() {
                                    @Override
                                    public void onCancle() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        SubmmitTrainRequest request = new SubmmitTrainRequest();
                                        request.setArrowPerRound(param.getArrowPerRound());
                                        request.setTargetCategory(param.getTargetCategory());
                                        // setRounds ends with ss.size(), the number of score lists
                                        // actually sent.
                                        if (i == allScoreList.size() - 1) {
                                            Loger.e("最后一轮空的");
                                            request.setRounds(totalRound - 1);
                                            List<List<String>> ss = new ArrayList<>();
                                            ss.addAll(allScoreList.subList(0, allScoreList.size() - 1));
                                            request.setScores(ss);
                                            request.setRounds(ss.size());
                                        } else {
                                            // The round on screen gets its "1" placeholder here,
                                            // because placeholders are otherwise added only when a
                                            // round is left.
                                            screenShoot.add("1");
                                            request.setRounds(totalRound);
                                            List<List<String>> ss = new ArrayList<>();
                                            ss.addAll(allScoreList);
                                            request.setScores(ss);
                                            request.setRounds(ss.size());
                                        }
                                        // Drops the last image entry once when there are more
                                        // entries than rounds sent, so for example 3 entries for 2
                                        // rounds become 2.
                                        if (screenShoot.size() > request.getRounds()) {
                                            screenShoot.remove(screenShoot.size() - 1);
                                        }
                                        request.setTrainningType(param.getTrainType());
                                        request.setTargetCategory(param.getTargetCategory());
                                        request.setFinalImageUrl(screenShoot);
                                        request.setTrainningType(param.getTrainType());
                                        submmitrainPresenter.submmitTrain(request);
                                    }
                                }).build().show();
                    } else {
                        ToasUtil.showCenterToast("请输入第" + (i + 1) + "组的分数");
                    }

                } else {

                    // The full record needs every planned round complete. Confirm then captures
                    // the image of the round on screen and uploads screenShoot, and the request is
                    // sent from uploadMoreSuccess.
                    if (checkAll()) {
                        new DoubleContentDialog.Builder(this)
                                .setTitle("确认提交成绩?")
                                .setContent("提交后成绩会在训练回顾中看到")
                                .setOnConfirmListener(new DoubleContentDialog.OnClickListener() {
                                            @Override
                                            public void onCancle() {

                                            }

                                            @Override
                                            public void onConfirm() {
                                                saveScreenShoot();
                                                uploadPresenter.uploadImages(DemoCache.getOss(), screenShoot);
                                            }
                                        }
                                ).build().show();
                    } else {
                        showTips("请输入全部成绩后在提交");
                    }
                }

                break;
            case R.id.exit:
                showExitDialog();
                break;
            case R.id.tv_last:

                // Order matters. The round being left is captured and its points stored while
                // currentRound still names it; then the previous round's scores and points are
                // loaded, and only then is currentRound decremented.
                saveCurrentScore();
                saveScreenShoot();
                setLastOrNextScore(currentRound - 1);
                saveAndResetPoints();
                setLastOrNextPoint(currentRound - 1);
                current = caculateCurrentRoundScore();
                setCurrentScoreText();
                currentRound--;
                setCurrentRoundText();
                checkNext();
                break;
            case R.id.tv_next:
                Loger.e("点击下一轮");
                // Next can grow the session. Past the planned count, which checkNext allows only
                // in quick mode, totalRound follows currentRound and a new empty round is appended
                // to allScoreList.
                saveCurrentScore();
                setLastOrNextScore(currentRound + 1);
                // Leaves an empty list in score for the next round when it has none.
                if (score.get(currentRound + 1) == null) {
                    score.put(currentRound + 1, new ArrayList<String>());
                }
                saveScreenShoot();
                saveAndResetPoints();
                setLastOrNextPoint(currentRound + 1);
                current = caculateCurrentRoundScore();
                setCurrentScoreText();
                currentRound++;
                if (totalRound < currentRound) {
                    totalRound = currentRound;
                }
                if (allScoreList.size() < currentRound) {
                    allScoreList.add(new ArrayList<String>());
                }
                allScoreAdapter.notifyDataSetChanged();
                setCurrentRoundText();
                checkNext();
                setTotalRoundText();
                break;
        }
    }

    /**
     * Confirming calls removeStack without submitting anything; cancel keeps editing.
     */
    private void showExitDialog() {
        new DoubleContentDialog.Builder(this)
                .setTitle("确认退出本次记录?")
                .setContent("退出将不记录成绩!")
                .setOnConfirmListener(new DoubleContentDialog.OnClickListener() {
                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onConfirm() {
                        removeStack(ProffesionRecordActivity.this);
                    }
                }).build().show();
    }

    private void setTotalRoundText() {
        // Only the number is colored: the span starts after the one-character prefix and covers
        // the digits. For example "共12组" colors indexes 1 to 3.
        SpannableStringBuilder first = new SpannableStringBuilder("共" + String.valueOf(totalRound) + "组");
        ForegroundColorSpan firstSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coke_tag));
        first.setSpan(firstSpan, 1, String.valueOf(totalRound).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTotalRound.setText(first);
    }

    /**
     * Quick mode shows only the round number, since its total can grow; otherwise the text shows
     * current/total. In both cases the span covers only the current round's digits.
     */
    private void setCurrentRoundText() {
        SpannableStringBuilder last;
        if (quick) {
            last = new SpannableStringBuilder("第" + String.valueOf(currentRound) + "组");
        } else {
            last = new SpannableStringBuilder("第" + String.valueOf(currentRound) + "/" + totalRound + "组");
        }

        ForegroundColorSpan lastSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coke_tag));
        last.setSpan(lastSpan, 1, String.valueOf(currentRound).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRound.setText(last);
    }

    private void setTotalScoreText() {
        // The two-character prefix puts the number at index 2; a total of 158 colors indexes 2 to
        // 5.
        SpannableStringBuilder last = new SpannableStringBuilder("总计" + String.valueOf(totalScore) + "环");
        ForegroundColorSpan lastSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coke_tag));
        last.setSpan(lastSpan, 2, String.valueOf(totalScore).length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTotalScore.setText(last);
    }

    private void setCurrentScoreText() {
        // Same layout as the total, but for the subtotal of the round on screen.
        SpannableStringBuilder last = new SpannableStringBuilder("小计" + String.valueOf(current) + "环");
        ForegroundColorSpan lastSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.coke_tag));
        last.setSpan(lastSpan, 2, String.valueOf(current).length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvScore.setText(last);
    }

    /**
     * Restores the stored points for a round. A round never left has no entry, so the view stays
     * as resetData left it.
     */
    private void setLastOrNextPoint(int position) {
        ConcurrentHashMap<Integer, Point> integerPointArrayMap = points.get(position);
        if (integerPointArrayMap != null) {
            targetView.setPoint(integerPointArrayMap);
        } else {
            Loger.e("上一把或下一把靶点空的");
        }

    }

    /**
     * Loads round position (1-based) into currentScore and puts the selection on its first empty
     * slot. A round beyond allScoreList, or one with no scores, starts empty at slot 0.
     */
    private void setLastOrNextScore(int position) {
        currentScore.clear();
        if (allScoreList.size() >= position) {
            List<String> last = allScoreList.get(position - 1);

            if (last != null && last.size() > 0) {
                selectPosition = getNullIndex(last);
                currentScore.addAll(last);
            } else {
                selectPosition = 0;
            }
        } else {
            selectPosition = 0;
        }
        scoreAdapter.setSelectPosition(selectPosition);
    }


    /**
     * Returns the first empty entry. With none, it returns scores.size() while at least two arrows
     * remain, else arrowPerRound - 1. With 6 arrows: 3 scores give 3, 4 give 4, and 5 or 6 give 5.
     */
    public int getNullIndex(List<String> scores) {
        int index;
        if (scores.size() > arrowPerRound - 2) {
            index = arrowPerRound - 1;
        } else {
            index = scores.size();
        }
        for (int i = 0; i < scores.size(); i++) {
            String res = scores.get(i);
            if (TextUtils.isEmpty(res)) {
                return i;
            }
        }


        return index;
    }

    /**
     * Stores a copy of the view's points under the round being left, so resetting the view cannot
     * alter the stored map.
     */
    private void saveAndResetPoints() {
        points.put(currentRound, new ConcurrentHashMap<>(targetView.getPoint()));
        targetView.resetData();
    }

    private void saveCurrentScore() {
    }

    /**
     * Keeps screenShoot at one entry per round: it appends on the first save of currentRound and
     * otherwise overwrites index currentRound - 1. A real image is taken only outside quick mode,
     * in target mode, when the round is full; in every other case the entry is "1".
     */
    private void saveScreenShoot() {
        if (quick) {
            if (screenShoot.size() < currentRound) {
                screenShoot.add("1");
            } else {
                screenShoot.set(currentRound - 1, "1");
            }
        } else {
            if (checkFull(allScoreList.get(currentRound - 1))) {
                if (screenShoot.size() < currentRound) {
                    if (trainModel == 0) {
                        File targetCacheFile = getTargetCacheFile();
                        if (targetCacheFile != null) {
                            screenShoot.add(targetCacheFile.getAbsolutePath());
                            Loger.e("添加截图1");
                        } else {
                            screenShoot.add("1");
                            Loger.e("添加数字1");
                        }
                    } else {
                        screenShoot.add("1");
                        Loger.e("添1");
                    }

                } else {
                    if (trainModel == 0) {
                        File targetCacheFile = getTargetCacheFile();
                        if (targetCacheFile != null) {
                            Loger.e("添加截图2");
                            // Before a round's image is replaced, its previous file is deleted
                            // unless the entry is the "1" placeholder.
                            if (!"1".equals(screenShoot.get(currentRound - 1))) {
                                String s = screenShoot.get(currentRound - 1);
                                File file = new File(s);
                                if (file != null && file.exists()) {
                                    Loger.e("删除上一个截图");
                                    file.delete();
                                }
                            }
                            screenShoot.set(currentRound - 1, targetCacheFile.getAbsolutePath());
                        } else {
                            screenShoot.set(currentRound - 1, "1");
                            Loger.e("添加数字2");
                        }
                    } else {
                        Loger.e("添2");
                        screenShoot.set(currentRound - 1, "1");
                    }
                }

            } else {
                if (screenShoot.size() < currentRound) {
                    Loger.e("默认1");
                    screenShoot.add("1");

                } else {
                    Loger.e("默认2");
                    screenShoot.set(currentRound - 1, "1");
                }
            }
        }

    }



    /**
     * Fails when fewer rounds exist than planned. With exactly totalRound rounds, each one needs
     * at least arrowPerRound entries, none of them empty.
     */
    private boolean checkAll() {

        if (allScoreList.size() < totalRound) {
            return false;
        }
        if (allScoreList.size() == totalRound) {
            for (int i = 0; i < totalRound; i++) {
                List<String> str = allScoreList.get(i);
                if (str == null) {
                    return false;
                }
                if (str.size() < arrowPerRound) {
                    return false;
                } else {
                    for (int j = 0; j < str.size(); j++) {
                        if (TextUtils.isEmpty(str.get(j))) {
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }


    /**
     * Saves the target's drawing cache as a PNG named from the current time and returns what
     * FileUtils.saveImage returns; callers treat null as "no image". The bitmap is then recycled
     * and the cache switched off, so each call draws afresh.
     */
    private File getTargetCacheFile() {
        targetView.setDrawingCacheEnabled(true);
        Bitmap bitmap = targetView.getDrawingCache();
        File file = FileUtils.saveImage(this, bitmap, "IMG" + System.currentTimeMillis() + ".png");
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        targetView.setDrawingCacheEnabled(false);
        return file;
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
    public void uploadSuccess(String url) {

    }

    /**
     * Builds the full request from the session details in param and the uploaded image URLs.
     * Rounds is the planned count, and allScoreList is passed as it is.
     */
    @Override
    public void uploadMoreSuccess(final List<String> finalImages) {
        //提交
        SubmmitTrainRequest request = new SubmmitTrainRequest();
        request.setArrowPerRound(param.getArrowPerRound());
        request.setTargetCategory(param.getTargetCategory());
        request.setRounds(totalRound);
        request.setAddress(param.getAddress());
        request.setBowDetails(param.getBowDetails());
        request.setDistance(param.getDistance());
        request.setCountDown(param.getCountDown());
        request.setReleaseManner(param.getReleaseManner());
        request.setTrainningType(param.getTrainType());
        request.setTargetCategory(param.getTargetCategory());
        request.setFinalImageUrl(finalImages);
        request.setScores(allScoreList);
        request.setTrainningType(param.getTrainType());
        submmitrainPresenter.submmitTrain(request);
    }

    @Override
    public void uploadMoreError(String msg) {
        // Upload failure only shows the message; the screen stays open so confirm can be tried
        // again.
        showTips(msg);

    }

    @Override
    public void uploadMoreError(List<String> finalImages) {
        screenShoot.clear();
        screenShoot.addAll(finalImages);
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
    public void submmitSuccess(SubmmitTrainBean submmitTrainBean) {
        EventBus.getDefault().post(new RefreshTrainEvent());
        ToasUtil.showWarningToast(this,"提交成功");
        removeStack(this);
    }

    @Override
    public void submmitError(int errorCode) {

    }

    // the current presenters answer through OssLoadView / SubmmitTrainLoadView (the client is kept in DemoCache)
    @Override
    public void getOssSuccess(OssEntity ossEntity) {
    }

    @Override
    public void submmitTrainSuccess(TrainRecord trainRecord) {
        submmitSuccess(null);
    }

    @Override
    public void submmitTrainError(int errorCode) {
        submmitError(errorCode);
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(title, msg);
    }

    @Override
    public void showLoginDialog() {

    }

    /**
     * A slot can be selected only when it holds a score; tapping an empty slot keeps the current
     * selection.
     */
    public void setScoreListener() {
        scoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!TextUtils.isEmpty(currentScore.get(position))) {
                    selectPosition = position;
                    scoreAdapter.setSelectPosition(selectPosition);
                }
            }
        });
    }

    /**
     * Sums the round on screen with getScore; for example [X, 10, 9, M] gives 29.
     */
    public int caculateCurrentRoundScore() {

        int score = 0;
        for (int i = 0; i < currentScore.size(); i++) {
            String s = currentScore.get(i);
            int aimScore = getScore(s);
            score = score + aimScore;
        }

        return score;
    }

    InputScoreAdapter inputScoreAdapter;

    @Override
    public void onTarget(String score) {
        Loger.e("target" + score);
        if (getCurrentScore().size() > 0 && selectPosition == getCurrentScore().size() - 1) {
            if (selectPosition == currentScore.size() - 1) {
                if (!TextUtils.isEmpty(getCurrentScore().get(selectPosition))) {
                    int cus = getScore(currentScore.get(selectPosition));
                    Loger.e("减去分数onTarget " + cus);
                }
                getCurrentScore().set(selectPosition, score);
            } else {
                Loger.e("添加onTarget1");
                getCurrentScore().add(score);
            }
        } else if (selectPosition < getCurrentScore().size()) {
            Loger.e("set 2");
            getCurrentScore().set(selectPosition, score);
        } else {
            Loger.e("添加onTarget2");
            getCurrentScore().add(score);
        }

        // The subtotal is recomputed from the whole round, so a replaced value needs no separate
        // subtraction.
        current = caculateCurrentRoundScore();
        setCurrentScoreText();
        if (getCurrentScore().size() < arrowPerRound) {
            selectPosition = currentScore.size();
        } else {
            selectPosition = arrowPerRound - 1;
        }
        targetView.setSelectPosition(selectPosition);
        scoreAdapter.setSelectPosition(selectPosition);
        // Here the stored round is cleared and refilled in place, whereas delete stores a new
        // list.
        List<String> newS = allScoreList.get(currentRound - 1);
        newS.clear();
        newS.addAll(getCurrentScore());
        allScoreList.set(currentRound - 1, newS);
        totalScore = caculateTotalScore();
        setTotalScoreText();
        allScoreAdapter.notifyDataSetChanged();
        checkNext();
    }

    /**
     * Null or empty counts 0, "X" counts 10 and "M" counts 0; anything else goes through
     * Integer.parseInt, so a non-numeric value throws NumberFormatException.
     */
    private int getScore(String arrowScore) {

        int score = 0;
        if (!TextUtils.isEmpty(arrowScore)) {
            if ("X".equalsIgnoreCase(arrowScore)) {
                score = 10;
            } else if ("M".equalsIgnoreCase(arrowScore)) {
                score = 0;
            } else {
                score = Integer.parseInt(arrowScore);
            }
        }
        return score;
    }


    /**
     * Returns the live list rather than a copy, so callers edit the round on screen directly.
     */
    public synchronized List<String> getCurrentScore() {
        return currentScore;
    }

    /**
     * While a finger drags on the target, the selected slot is overwritten with the live value
     * when it holds a score, and otherwise one value is appended. Only the current-round grid is refreshed; totals
     * wait for onTarget.
     */
    @Override
    public void onMove(String point, MotionEvent event) {
        // onTarget writes at the same selectPosition, so it overwrites this live value rather than
        // adding another.
        if (getCurrentScore().size() > 0) {
            if (selectPosition < getCurrentScore().size()) {
                getCurrentScore().set(selectPosition, point);
            } else {
                Loger.e("添加onMove1");
                getCurrentScore().add(point);
            }
        } else {
            Loger.e("添加onMove2");
            getCurrentScore().add(point);
        }
        scoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLongPressUp() {

    }

}
