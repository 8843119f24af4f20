/*
 * Collects per-arrow scores round by round, either for a training session or for a challenge,
 * rating, match or contest session. All rounds are kept in groupList, one TrainScoreGroup per
 * round, and two cursors select the cell being edited: currentRound (1-based) and currentPosition
 * (0-based arrow index). InputScoreControler callbacks write into the current group, into the
 * currentScore mirror and into the per-round targetPoints map, then refresh the adapter and the
 * popup. A training session is cached under "train_data" after each change and submitted in one
 * request at the end. Other sessions upload and submit each round on its own, and presenter
 * callbacks either advance to the next round or open an end screen.
 */
package com.beltavex.archeryplus.ui.train;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.DoubleContentDialog;
import com.beltavex.archeryplus.dialog.InputScoreControler;
import com.beltavex.archeryplus.dialog.UploadDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.event.RefreshTrainEvent;
import com.beltavex.archeryplus.entity.match.Contest;
import com.beltavex.archeryplus.entity.match.GymMatchResult;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchResult;
import com.beltavex.archeryplus.entity.train.TargetPoint;
import com.beltavex.archeryplus.entity.train.TrainMatch;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.entity.train.TrainScoreGroup;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.http.request.SubmmitTrainRequest;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.SubmmitMatchPresenter;
import com.beltavex.archeryplus.presenter.SubmmitTrainPresenter;
import com.beltavex.archeryplus.presenter.UploadFilePresent;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitMatchPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitTrainPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadFilePresentImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.ui.gym.GymTenEndActivity;
import com.beltavex.archeryplus.ui.match.MatchEndActivity;
import com.beltavex.archeryplus.ui.rating.RatingEndActivity;
import com.beltavex.archeryplus.ui.train.adapter.ScoreGroupAdapter;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.SubmmitMatchLoadView;
import com.beltavex.archeryplus.view.SubmmitTrainLoadView;
import com.beltavex.archeryplus.view.UploadFileLoadView;
import com.beltavex.archeryplus.view.UploadView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for several presenters, so upload, submit and leave results all come back into
 * this class. match is dereferenced as soon as afterCreate runs, so it must be set by then.
 */
public class BaseTrainInputActivity extends BaseActivity implements OssLoadView, UploadFileLoadView, SubmmitMatchLoadView, UploadView, SubmmitTrainLoadView, InputScoreControler.OnTargetScoreListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bow)
    TextView bow;
    ScoreGroupAdapter groupAdapter;
    /**
     * 当前组
     */
    int currentRound = 1;
    /**
     * 分组列表
     */
    ArrayList<TrainScoreGroup> groupList = new ArrayList<>();

    Match match;

    /**
     * 当前输入的位置
     */
    int currentPosition;
    /**
     * 是否是训练
     */
    boolean isTrain;

    /**
     * Copy of the current round's scores keyed by arrow index, read by checkInputFull. It is
     * cleared and reloaded whenever the round changes, so it never holds another round's values.
     */
    Map<Integer, String> currentScore = new ConcurrentHashMap<>();


    /**
     * Keyed by 1-based round; a value may be null after an input-mode switch. getTargetPoints
     * skips null values when it merges the lists.
     */
    private Map<Integer, ArrayList<TargetPoint>> targetPoints = new HashMap<>();

    @BindView(R.id.root)
    ConstraintLayout content;

    /**
     * Created once in showInputDialog; onTarget, onDelete, onLast and the round-change code use it
     * without a null check, so they depend on afterCreate having created it.
     */
    private InputScoreControler popupWindow;

    /**
     * Either 10, 5 or 300, chosen in afterCreate; only the value at the moment showInputDialog
     * builds the popup reaches InputScoreControler.
     */
    private int targetType = 10;

    private UploadPresenter uploadPresenter;
    private UploadFilePresent uploadFilePresent;
    private OssPresenter ossPresenter;

    private SubmmitTrainPresenter submmitTrainPresenter;

    /**
     * Created only for non-training sessions, so it stays null in training and every use is
     * null-checked.
     */
    TimerManager manager;

    private UploadDialog uploadDialog;
    private SubmmitMatchPresenter submmitMatchPresenter;

    /**
     * Read only for match and contest sessions, where afterCreate takes the target type from it;
     * elsewhere its null check chooses between the contest and non-contest submit and leave calls.
     */
    Contest contest;

    @Override
    protected int getLayoutId() {
        // Applies the hide-navigation and fullscreen flags before the layout id is returned, so
        // the screen starts without system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        return R.layout.activity_base_train_input;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // 去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Injection has to run before the next line, which is the first read of match.
        ARouter.getInstance().inject(this);

        bow.setText(match.getBowCategory() + "：" + match.getUserInfo().getDistance() + "米");

        Loger.e(match);
        // A "train" type matches no branch here, so a training screen keeps the title from the
        // layout.
        if ("challenge".equals(match.getType())) {
            title.setText("箭馆挑战");
        } else if ("base".equals(match.getType())) {
            title.setText("训练");
        } else if ("rating".equals(match.getType())) {
            title.setText("评级");
        } else if ("match".equals(match.getType())) {
            title.setText("赛事");
        }
        // groupList is empty at this point, so this builds totalRound groups of arrowPerRound
        // empty strings; for example, 6 rounds of 6 arrows give 6 groups of 6 "".
        initEmptyData();

        uploadFilePresent = new UploadFilePresentImpl(this);
        groupAdapter = new ScoreGroupAdapter(this, match, groupList);
        groupAdapter.setSelectPosition(currentRound);

        // Tapping a cell moves the cursor there, caches the training state and pushes the new
        // cursor to the popup, in that order.
        groupAdapter.setOnInputListener(new ScoreGroupAdapter.OnInputListener() {
            @Override
            public void onInput(int position) {
                currentPosition = position;
                save();
                setInputPosition();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(groupAdapter);
        ossPresenter = new OssPresenterImpl(this);
        uploadPresenter = new UploadPresenterImpl(this);
        ossPresenter.getOss();
        submmitTrainPresenter = new SubmmitTrainPresenterImpl(this);
        submmitMatchPresenter = new SubmmitMatchPresenterImpl(this);
        Loger.e(match);
        // popupWindow is still null here, so showNext does nothing yet; the popup's next button is
        // set after showInputDialog further down.
        if (match.getTotalRound() == 1) {
            showNext(false);
        } else {
            showNext(true);
        }
        // Training resume: cached groups replace the padded ones, and each group's points are
        // re-keyed by 1-based round to match the keys onNextRound uses. If the cache has no
        // groups, the padded list is kept. Either way groupList needs at least currentRound
        // entries for the read below.
        if ("train".equals(match.getType())) {
            targetType = 10;
            isTrain = true;
            TrainMatch trainMatch = (TrainMatch) match;
            ArrayList<TrainScoreGroup> groupList = trainMatch.getGroups();
            currentRound = trainMatch.getCurrentRound();
            if (groupList != null) {
                this.groupList.clear();
                this.groupList.addAll(groupList);
                for (int i = 0; i < groupList.size(); i++) {
                    TrainScoreGroup group = groupList.get(i);
                    targetPoints.put(i + 1, group.getTargetPoints());
                }
            }
            currentPosition = this.groupList.get(currentRound - 1).getSelectPosition();
            groupAdapter.setSelectPosition(currentRound);
            scrollTo(currentRound - 1, 0);
        } else {
            // Passes the training cache key to FileUtils.dealObject, the same call made after a
            // training submit and on a confirmed training exit.
            FileUtils.dealObject("train_data");
            // Challenge uses 10 and rating uses 5. Match and contest read the contest's target
            // type ("ten" gives 10, "five" gives 5, "perfect300" gives 300, anything else gives
            // 10), so contest must be non-null for those two types. Any other type keeps the
            // default of 10.
            switch (match.getType()) {
                case "challenge":
                    targetType = 10;
                    break;
                case "rating":
                    targetType = 5;
                    break;
                case "match":
                case "contest":
                    switch (contest.getTargetType()) {
                        case "ten":
                            targetType = 10;
                            break;
                        case "five":
                            targetType = 5;
                            break;
                        case "perfect300":
                            targetType = 300;
                            break;
                        default:
                            targetType = 10;
                    }
                    break;
            }
            isTrain = false;
            currentRound = match.getCurrentRound();
            // Resuming after round 1 rebuilds the earlier rounds from the server scores as
            // completed groups with their screenshots, then pads the rest. For example, 10 rounds
            // with currentRound 4 and 3 stored score lists give groups 0 to 2 complete and 7 empty
            // ones; the screenshot list must be at least as long as the score list.
            if (currentRound > 1) {
                //恢复已经提交过的各组成绩
                groupList.clear();
                for (int i = 0; i < match.getScores().size(); i++) {
                    TrainScoreGroup group = new TrainScoreGroup(match.getScores().get(i));
                    group.setComplete(true);
                    group.setScreenShoot(match.getScreenshoot().get(i));
                    groupList.add(i, group);
                }
                initEmptyData();
            }
            // A stored position of -1 is read as the first arrow, 0.
            currentPosition = groupList.get(currentRound - 1).getSelectPosition() == -1 ? 0 : groupList.get(currentRound - 1).getSelectPosition();
            groupAdapter.setSelectPosition(currentRound);
            scrollTo(currentRound - 1, 0);
            // totalTime is in seconds and startTime in milliseconds. With a totalTime of 1800 and
            // a start 600000 ms ago, the countdown is 1800000 - 600000 = 1200000 ms. Once the time
            // is over the value goes negative.
            long remindTimer = (match.getTotalTime() * 1000L + match.getStartTime() - System.currentTimeMillis());
            manager = new TimerManager(remindTimer);
            manager.start();
            manager.setOnCountDownListener(new TimerManager.OnCountDownListener() {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The leave endpoint follows the session type. Challenge and rating have their
                    // own calls; every other type goes through leaveMatch with the contest id,
                    // which needs contest to be set.
                    if ("challenge".equals(match.getType())) {
                        submmitMatchPresenter.leaveGymRating(match.getMatchId());
                    } else if ("rating".equals(match.getType())) {
                        submmitMatchPresenter.leaveRating(match.getMatchId());
                    } else {
                        submmitMatchPresenter.leaveMatch(match.getMatchId(), contest.getContestId());
                    }

                    ToasUtil.showCenterToast("比赛时间到");
                }
            });
        }
        // The popup is built only now, after targetType and isTrain have their final values for
        // this session.
        showInputDialog();
        //恢复到当前组应该的状态
        ArrayList<String> score = groupList.get(currentRound - 1).getScoreList();
        for (int i = 0; i < score.size(); i++) {
            currentScore.put(i, score.get(i));
        }
        popupWindow.getTargetView().setPoint(groupList.get(currentRound - 1).getTargetPoints());
        popupWindow.getTargetView().setComplete(groupList.get(currentRound - 1).isComplete());
        setInputPosition();
        // Next stays enabled only while there is a round after the current one.
        popupWindow.showNext(!(currentRound >= match.getTotalRound()));
        //加载训练指导
        if (!EditorShare.getKey("train", false)) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.guide_layout_step, null);
            ImageView step = inflate.findViewById(R.id.step);
            View bg = inflate.findViewById(R.id.bg);
            bg.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.guide_train1));

            // Giving the background a click listener makes it consume taps, so the input
            // underneath can't be used while the guide is showing.
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    return;
                }
            });
            step.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (index) {
                        case 1:
                            index = 2;
                            bg.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.guide_train2));
                            break;
                        case 2:
                            index = 3;
                            bg.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.guide_train3));
                            step.setImageResource(R.mipmap.guide_known);
                            break;
                        case 3:
                            EditorShare.putKey("train", true);
                            decorView.removeView(inflate);
                            break;
                    }
                }
            });
            decorView.addView(inflate);
        }
        // Puts the immersive flags back whenever system UI visibility changes, for example after
        // the bars are swiped in. IMMERSIVE_STICKY exists from API 19 on; older versions get
        // LOW_PROFILE instead.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                //根据当前的SDK版本设置沉浸式显示
                int uiOptions;
                if (Build.VERSION.SDK_INT >= 19) {
                    uiOptions =
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    // 设置为全屏模式，隐藏状态栏和虚拟键盘
                    uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE;

                }
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);

            }
        });
    }

    /**
     * Null-safe, so it can be called before showInputDialog has created the popup.
     */
    public void showNext(boolean can) {
        if (popupWindow != null) {
            popupWindow.showNext(can);
        }
    }

    /**
     * Guide step from 1 to 3, shared with the overlay's click listener; it is never reset, so the
     * guide steps through once per activity instance.
     */
    private int index = 1;

    /**
     * Maps a bow category string to its drawable. Null and unknown categories fall back to the
     * same drawable as the "反曲" case.
     */
    public static int getBowImage(String type) {
        if (type == null) {
            return R.mipmap.train_bow_reverse;
        }
        int bow;
        switch (type) {
            case "传统":
                bow = R.mipmap.train_bow_tradition;
                break;
            case "光弓":
                bow = R.mipmap.train_bow_barebow;
                break;
            case "美猎":
                bow = R.mipmap.train_bow_hunting;
                break;
            case "复合":
                bow = R.mipmap.train_bow_composite;
                break;
            case "反曲":
            default:
                bow = R.mipmap.train_bow_reverse;
                break;
        }
        return bow;
    }

    /**
     * Deletes the local screenshot file of each round. The "1" value and empty paths are skipped
     * because they name no file; it runs after a final submit succeeds.
     */
    public void delAllImage() {
        for (int i = 0; i < groupList.size(); i++) {
            String screenShoot = groupList.get(i).getScreenShoot();
            if (!"1".equals(screenShoot) && !TextUtils.isEmpty(screenShoot)) {
                File file = new File(screenShoot);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy, and pending presenter work is cancelled
        // after it.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        ossPresenter.cancleAll();
        uploadPresenter.cancleAll();
        submmitTrainPresenter.cancleAll();
    }

    /**
     * Appends groups only from the current size up to totalRound, so a later call just pads. With
     * 3 restored groups and 10 rounds it adds groups 3 to 9. Each new group takes the current
     * currentPosition as its selected slot.
     */
    public void initEmptyData() {
        for (int i = groupList.size(); i < match.getTotalRound(); i++) {
            ArrayList<String> scoreList = new ArrayList<>();
            for (int pos = 0; pos < match.getArrowPerRound(); pos++) {
                scoreList.add("");
            }
            TrainScoreGroup group = new TrainScoreGroup();
            group.setScoreList(scoreList);
            group.setSelectPosition(currentPosition);
            groupList.add(group);
        }
    }

    /**
     * Idempotent: targetType, !isTrain and totalRound reach the controller only on the first call.
     */
    public void showInputDialog() {
        if (popupWindow == null) {
            popupWindow = new InputScoreControler(this, content, targetType, !isTrain, match.getTotalRound());
            popupWindow.setOnTargetScoreListener(this);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        showBackDialog();
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * On confirm, training deletes its cache and closes at once. Other sessions call leaveMatch,
     * and leaveMatchSuccess closes the screen. Contest sessions pass the contest id; the others
     * pass the match type. Cancel does nothing.
     */
    private void showBackDialog() {
        DoubleContentDialog.Builder builder = new DoubleContentDialog.Builder(this);
        builder.setTitle("是否确定退出？")
                .setContent("退出后成绩将作废,是否退出?")
                .setOnConfirmListener(new DoubleContentDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        if (isTrain) {
                            FileUtils.dealObject("train_data");
                            removeStack(BaseTrainInputActivity.this);
                        } else {
                            if (contest != null) {
                                submmitMatchPresenter.leaveMatch(match.getMatchId(), contest.getContestId());
                            } else {
                                submmitMatchPresenter.leaveMatch(match.getType(), match.getMatchId());
                            }
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                }).build()
                .show();
    }

    /**
     * list排序，从大到小
     */
    public void sortList() {

        // Sorts the current round's score list in place, highest first, by NumberUtils.getScore.
        // If the entries score 8, 10 and 9, they end up as 10, 9, 8. The comparator returns only
        // -1, 0 or 1, so the raw difference is never used.
        Collections.sort(groupList.get(currentRound - 1).getScoreList(), new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                int value;
                int score1 = NumberUtils.getScore(s1, false);
                int score2 = NumberUtils.getScore(s2, false);
                int difference = score1 - score2;
                if (difference > 0) {
                    value = -1;
                } else if (difference < 0) {
                    value = 1;
                } else {
                    value = 0;
                }
                return value;
            }
        });
    }

    /**
     * Only training sessions are cached: the groups, time, round and cursor go into the
     * TrainMatch, which is written under "train_data" and read back when the session resumes. For
     * other sessions this does nothing, since their rounds are kept by per-round submits.
     */
    public void save() {
        //保存缓存
        if (isTrain) {
            TrainMatch trainMatch = (TrainMatch) match;
            trainMatch.setGroups(groupList);
            trainMatch.setTime(System.currentTimeMillis());
            trainMatch.setCurrentRound(currentRound);
            trainMatch.setCurrentPosition(currentPosition);
            groupList.get(currentRound - 1).setSelectPosition(currentPosition);
            FileUtils.object2File(trainMatch, "train_data");
        }
    }

    /**
     * Rejects input once a round is submitted. Otherwise the score is written to both currentScore
     * and the group list, and the target view's points are copied into the group.
     */
    @Override
    public void onTarget(String score) {
        if (groupList.get(currentRound - 1).isComplete()) {
            ToasUtil.showCenterToast("已经提交，不可修改");
            return;
        }
        currentScore.put(currentPosition, score);
        groupList.get(currentRound - 1).getScoreList().set(currentPosition, score);
        groupList.get(currentRound - 1).setTargetPoints(popupWindow.getTargetView().getPoints());
        // The cursor advances only while it is before the last slot. With 6 arrows, a score at
        // index 5 leaves it at 5, so the next score overwrites that slot.
        if (currentPosition < match.getArrowPerRound() - 1) {
            currentPosition++;
            setInputPosition();
        }
        save();
        // When the cursor reaches index 6 in rounds of more than 6 arrows, the list scrolls by
        // 40dp to keep the lower cells in view.
        if (currentPosition == 6 && match.getArrowPerRound() > 6) {
            recyclerView.scrollBy(0, ScreenInfo.dip2px(getContext(), 40.0F));
        }
        groupAdapter.notifyDataSetChanged();
        if (currentRound == match.getTotalRound()) {
            showNext(false);
        } else {
            showNext(true);
        }
    }

    @Override
    public void onMove(String score, TargetPoint point) {
        currentScore.put(currentPosition, score);
        groupList.get(currentRound - 1).getScoreList().set(currentPosition, score);
        groupAdapter.notifyDataSetChanged();
    }


    /**
     * Returns "1" when there is no popup, otherwise the popup's file path. That value becomes a
     * group's screenShoot and is what onSubmmit compares against "1".
     */
    public String getFile() {
        if (popupWindow == null) {
            return "1";
        } else {
            return popupWindow.getFile();
        }
    }

    //校验当前组是否已输入最后一支箭
    public boolean checkNext() {
        List<String> list = groupList.get(currentRound - 1).getScoreList();

        if (list == null || list.size() != match.getArrowPerRound() || TextUtils.isEmpty(list.get(match.getArrowPerRound() - 1))) {
            Loger.e("重复点击了");
            return false;
        }
        return true;
    }

    @Override
    public boolean onNextRound(ArrayList<TargetPoint> targetPoints) {
        if (checkInputFull()) {
            if (!groupList.get(currentRound - 1).isComplete()) {
                if (targetPoints != null && targetPoints.size() > 0) {
                    // targetPoints is keyed by the 1-based round here, as is the restore in
                    // afterCreate. getTargetPoints() merges
                    // every value regardless of key, so the key only decides which entry a later
                    // put replaces.
                    this.targetPoints.put((currentRound), targetPoints);
                    Loger.e("l点", targetPoints);
                } else {
                    this.targetPoints.put((currentRound), targetPoints);
                    Loger.e("没有点");
                }
            } else {
                if (targetPoints != null && targetPoints.size() > 0) {
                    this.targetPoints.put((currentRound), targetPoints);
                    Loger.e("完成l点", targetPoints);
                } else {
                    this.targetPoints.put((currentRound), targetPoints);
                    Loger.e("没有点");
                }
            }
            return initNextData();
        } else {
            ToastUtils.show("请输入全部分数");
            return false;
        }
    }

    /**
     * If the round being left is not yet complete, it is frozen: its points, complete flag and
     * screenshot are stored, and the cursor resets to 0 for the next round. If it was already
     * complete, as after onLast, the cursor comes from the next group's saved position. On the
     * last round only the next button is hidden. Either case returns true.
     */
    private boolean initNextData() {
        //校验最后一支箭
        if (checkNext()) {
            if (currentRound < match.getTotalRound()) {
                //如果当前组已经完成过，就不执行复制当前组状态到下一组
                if (!groupList.get(currentRound - 1).isComplete()) {
                    groupList.get(currentRound - 1).setTargetPoints(popupWindow.getTargetView().getPoints());
                    groupList.get(currentRound - 1).setComplete(true);
                    groupList.get(currentRound - 1).setScreenShoot(getFile());
                    //给下一组设置默认第一支箭
                    currentPosition = 0;
                    // Replaces whatever onNextRound stored for this round with the points now
                    // shown in the view.
                    targetPoints.put((currentRound), popupWindow.getTargetView().getPoints());
                } else {
                    // Index currentRound is the next round, because group index equals round minus
                    // one.
                    currentPosition = groupList.get(currentRound).getSelectPosition();
                }
                Loger.e("总共2", targetPoints);
                //排序后需要重新绘制
                sortList();

                currentRound++;
                // Saving after the increment makes the cache resume on the new round.
                save();
                //从缓存中加载下一组数据
                currentScore.clear();
                for (int i = 0; i < groupList.get(currentRound - 1).getScoreList().size(); i++) {
                    currentScore.put(i, groupList.get(currentRound - 1).getScoreList().get(i));
                }
                groupAdapter.setSelectPosition(currentRound);
                //判断当前组是否已经完成，如果完成，就直接把当前组脚印画上去
                ArrayList<TargetPoint> targetPoints = groupList.get(currentRound - 1).getTargetPoints();
                popupWindow.getTargetView().setPoint(targetPoints);
                popupWindow.getTargetView().setComplete(groupList.get(currentRound - 1).isComplete());
                setInputPosition();
                scrollTo(currentRound - 1, 0);
                match.getArrowPerRound();
                ossPresenter.getOss();
                showNext(currentRound < match.getTotalRound());
            } else {
                showNext(false);
            }
            return true;
        } else {
            Loger.e("重复点击了");
            return false;
        }
    }

    /**
     * Adds one to the given index, so round 3 arrives as index 2 and scrolls adapter position 3 to
     * the given offset from the top.
     */
    private void scrollTo(int pos, int offset) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        layoutManager.scrollToPositionWithOffset(pos + 1, offset);
    }

    @Override
    public void onLast() {
        // The current state is saved before stepping back, then the previous group's cursor and
        // scores are loaded. The target view is drawn as complete and next is re-enabled, so
        // moving forward again goes through the already-complete path in initNextData.
        if (currentRound > 1) {
            currentRound--;
            save();
            currentPosition = groupList.get(currentRound - 1).getSelectPosition();
            //从缓存中加载上一组数据
            currentScore.clear();
            for (int i = 0; i < groupList.get(currentRound - 1).getScoreList().size(); i++) {
                currentScore.put(i, groupList.get(currentRound - 1).getScoreList().get(i));
            }
            groupAdapter.setSelectPosition(currentRound);
            //判断当前组是否已经完成，如果完成，就直接把当前组脚印画上去
            ArrayList<TargetPoint> targetPoints = groupList.get(currentRound - 1).getTargetPoints();
            popupWindow.getTargetView().setPoint(targetPoints);
            setInputPosition();
            popupWindow.getTargetView().setComplete(true);
            popupWindow.showNext(true);
        } else {
            showTips("已经是第一组");
        }
    }

    @Override
    public void onLongPressUp() {

    }

    @Override
    public void onSubmmit(ArrayList<TargetPoint> targetPoints) {
        // For a round that was already submitted, this acts like next. Otherwise the points are
        // recorded first, and a confirm dialog appears only once every slot is filled.
        if (groupList.get(currentRound - 1).isComplete()) {
            onNextRound(targetPoints);
        } else {
            this.targetPoints.put((currentRound), targetPoints);
            if (checkInputFull()) {

                BaseDialog dialog = new BaseDialog(this);
                dialog.setContent("是否提交分数?");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Training submits all rounds together. Each round's scores and screenshot
                        // are collected, and when NumberUtils.checkImage reports images the upload
                        // runs first, with uploadMoreSuccess sending the request. Otherwise the
                        // request goes out straight away with the local screenshot values.
                        if (isTrain) {
                            groupList.get(currentRound - 1).setScreenShoot(getFile());
                            List<List<String>> lists = new ArrayList<>();
                            List<String> screenshoot = new ArrayList<>();
                            for (int i = 0; i < groupList.size(); i++) {
                                TrainScoreGroup group = groupList.get(i);
                                lists.add(group.getScoreList());
                                screenshoot.add(group.getScreenShoot());
                            }
                            //如果有上传图片
                            if (NumberUtils.checkImage(screenshoot)) {
                                uploadPresenter.uploadImages(DemoCache.getOss(), screenshoot);
                            } else {
                                SubmmitTrainRequest trainRequest = new SubmmitTrainRequest();
                                trainRequest.setArrowPerRound(match.getArrowPerRound());
                                trainRequest.setBowCategory(match.getBowCategory());
                                trainRequest.setDistance(match.getUserInfo().getDistance());
                                trainRequest.setTrainningType("base");
                                trainRequest.setScores(lists);
                                trainRequest.setFinalImageUrl(screenshoot);
                                trainRequest.setRounds(match.getTotalRound());
                                trainRequest.setTags(match.getTags());
                                trainRequest.setTargetCategory(match.getTargetCategory());
                                trainRequest.setTargetPoints(getTargetPoints());
                                submmitTrainPresenter.submmitTrain(trainRequest);
                            }
                        } else {
                            // Non-training sessions send only the current round. A "1" file skips
                            // the upload and goes straight to uploadSuccess; a real file is
                            // uploaded first, and the presenter then calls uploadSuccess with its
                            // result.
                            String file = getFile();
                            if ("1".equals(file)) {
                                uploadSuccess(file);
                            } else {
                                uploadPresenter.uploadFile(DemoCache.getOss(), "archery-trainning", file);
                            }
                        }
                    }
                });
                dialog.show();
            } else {
                ToastUtils.show("请输入全部分数");
            }
        }
    }

    /**
     * Merges every non-null round list into one list. HashMap makes no ordering promise, so the
     * order across rounds follows the map's iteration order.
     */
    private List<TargetPoint> getTargetPoints() {
        ArrayList<TargetPoint> list = new ArrayList<>();
        if (!targetPoints.isEmpty()) {
            for (Map.Entry<Integer, ArrayList<TargetPoint>> entry : targetPoints.entrySet()) {
                ArrayList<TargetPoint> targetPoint = entry.getValue();
                if (targetPoint != null) {
                    list.addAll(targetPoint);
                }
            }
        }
        return list;
    }

    @Override
    public void onDelete() {
        // Submitted rounds are read-only.
        if (groupList.get(currentRound - 1).isComplete()) {
            showTips("已经提交，不可修改");
            return;
        }
        // At slot 0 the slot is simply cleared.
        if (currentPosition <= 0) {
            currentPosition = 0;
            if (currentScore.size() != 0) {
                currentScore.remove(currentPosition);
            }
            groupList.get(currentRound - 1).getScoreList().set(currentPosition, "");
        } else if (TextUtils.isEmpty(currentScore.get(currentPosition))) {
            currentPosition--;
            setInputPosition();
        } else {
            currentScore.remove(currentPosition);
            groupList.get(currentRound - 1).getScoreList().set(currentPosition, "");
        }

        // Whichever branch ran, the view's current points are copied into the group and the state
        // is cached.
        groupList.get(currentRound - 1).setTargetPoints(popupWindow.getTargetView().getPoints());
        save();
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the score mirror and the marks drawn on the target view together.
     */
    private void clearCurrentMap() {
        currentScore.clear();
        popupWindow.clearTarget();
    }

    /**
     * Blanks each slot but keeps the list length, so checkNext's size check still holds
     * afterwards.
     */
    public void clearScore() {
        clearCurrentMap();
        List<String> scoreList = groupList.get(currentRound - 1).getScoreList();
        for (int i = 0; i < scoreList.size(); i++) {
            groupList.get(currentRound - 1).getScoreList().set(i, "");
        }
    }

    @Override
    public void switchKeyboard() {
        popupWindow.showNext(currentRound < match.getTotalRound());
        if (groupList.get(currentRound - 1).isComplete()) {
            return;
        }
        //切换键盘切换回来之后需要清除上一组的所有状态
        targetPoints.put(currentRound, null);
        currentPosition = 0;
        clearScore();
        setInputPosition();
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void switchTargetView() {
        popupWindow.showNext(currentRound < match.getTotalRound());
        if (groupList.get(currentRound - 1).isComplete()) {
            return;
        }
        currentPosition = 0;
        targetPoints.put(currentRound, null);
        clearScore();
        setInputPosition();
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * A submitted round counts as full. Otherwise currentScore needs at least arrowPerRound
     * entries, and keys 0 to size - 1 must all be non-empty; a missing key reads as null and
     * counts as empty. For 3 arrows, {0:"9",1:"",2:"7"} is not full.
     */
    private boolean checkInputFull() {
        //检查输入是否完整
        if (groupList.get(currentRound - 1).isComplete()) {
            //如果当前组已经完成，就直接跳转过去
            return true;
        } else {
            if (currentScore.size() < match.getArrowPerRound()) {
                return false;
            }
            boolean full = true;
            for (int i = 0; i < currentScore.size(); i++) {
                if (TextUtils.isEmpty(currentScore.get(i))) {
                    full = false;
                    break;
                }
            }
            return full;
        }
    }

    /**
     * Pushes the cursor and round to the popup and also writes the cursor into the current group,
     * which is how save and a later resume know where to pick up.
     */
    private void setInputPosition() {
        if (popupWindow != null) {
            popupWindow.getTargetView().setSelectPosition(currentPosition);
            popupWindow.setCurrentRound(currentRound);
            showNext(currentRound < match.getTotalRound());
        }
        groupList.get(currentRound - 1).setSelectPosition(currentPosition);
    }

    @Override
    public void noLogin() {

    }

    @Override
    public void getOssSuccess(OssEntity oss) {
    }

    /**
     * Posts to the UI thread, so it can be called from any thread.
     */
    @Override
    public void dismissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
            }
        });
    }

    /**
     * url is either the uploaded file's result or "1". Contest sessions submit the round with the
     * contest id; the others go through submmitRating with the match type. The results come back
     * through submmitMatchSuccess or submmitGymMatchSuccess.
     */
    @Override
    public void uploadSuccess(String url) {
        if (contest != null) {
            Loger.e("上传成功" + url);
            submmitMatchPresenter.submmitMatch(match.getMatchId(), currentRound, groupList.get(currentRound - 1).getScoreList(), url, contest.getContestId());
        } else {
            Loger.e(match.getType() + "上传成功" + url);
            submmitMatchPresenter.submmitRating(match.getType(), match.getMatchId(), currentRound, groupList.get(currentRound - 1).getScoreList(), url);
        }
    }

    @Override
    public void uploadError(String error) {

    }

    @Override
    public void uploadImageError(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Creates the dialog on the first progress report and calls show on every update, on the UI
     * thread.
     */
    @Override
    public void updateProgress(int pos, int total, long writtenBytes, long totalBytes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uploadDialog == null) {
                    uploadDialog = new UploadDialog(getContext());
                }

                uploadDialog.show();
                uploadDialog.updateImageProgress(pos, total, writtenBytes, totalBytes);
            }
        });
    }

    @Override
    public void uploadMoreError(List<String> list) {

    }

    @Override
    public void uploadMoreError(String error) {

    }

    @Override
    public void submmitTrainError(int code) {

    }

    @Override
    public void uploadMoreSuccess(List<String> list) {
        List<List<String>> lists = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            lists.add(groupList.get(i).getScoreList());
        }
        SubmmitTrainRequest trainRequest = new SubmmitTrainRequest();
        trainRequest.setArrowPerRound(match.getArrowPerRound());
        trainRequest.setBowCategory(match.getBowCategory());
        trainRequest.setDistance(match.getUserInfo().getDistance());
        trainRequest.setTrainningType("base");
        trainRequest.setScores(lists);
        trainRequest.setFinalImageUrl(list);
        trainRequest.setRounds(match.getTotalRound());
        trainRequest.setTargetPoints(getTargetPoints());
        trainRequest.setTags(match.getTags());
        trainRequest.setTargetCategory(match.getTargetCategory());
        submmitTrainPresenter.submmitTrain(trainRequest);
    }

    @Override
    public void submmitTrainSuccess(TrainRecord trainRecord) {
        FileUtils.dealObject("train_data");
        EventBus.getDefault().post(new AuthSuccessEvent());
        ARouter.getInstance()
                .build("/train/record/detail/")
                .withSerializable("trainRecord", trainRecord)
                .withBoolean("isTraining", true)
                .navigation(getContext());
        removeStack(this);
        delAllImage();
        ToasUtil.showCenterToast("上传成功");
    }

    @Override
    public void submmitMatchSuccess(MatchResult data) {
        // When the session is finished, the timer stops and the end screen follows the type:
        // contest and match go to MatchEndActivity, rating to RatingEndActivity, and other types
        // open nothing. When it is not finished, initNextData moves on, which depends on the
        // submitted round still passing checkNext.
        if (data.isFinished()) {
            if (manager != null) {
                manager.cancel();
            }
            EventBus.getDefault().post(new RefreshTrainEvent(true));
            switch (match.getType()) {
                case "contest":
                case "match":
                    MatchEndActivity.go(this, match, data.getSumScore(), data.isBest());
                    break;
                case "rating":
                    RatingEndActivity.go(this, match, data);
                    break;
            }
            delAllImage();
            removeStack(this);
        } else {
            ToasUtil.showCenterToast("上传成功，进行下一组");
            Loger.e("上传成功下一轮");
            initNextData();
        }

    }

    @Override
    public void submmitGymMatchSuccess(GymMatchResult data) {
        // Works like submmitMatchSuccess for challenge results: it moves on to the next round, or
        // when the session is finished it cleans up and opens GymTenEndActivity.
        if (!data.isFinished()) {
            initNextData();
        } else {
            delAllImage();
            Loger.e(JSON.toJSONString(data));
            if (manager != null) {
                manager.cancel();
            }
            EventBus.getDefault().post(new RefreshTrainEvent(true));
            GymTenEndActivity.go(this, data, match);
            removeStack(this);
        }
    }

    @Override
    public void submmitMatchError(int code) {

    }

    @Override
    public void leaveMatchSuccess(MatchResult data) {
        if (manager != null) {
            manager.cancel();
        }
        EventBus.getDefault().post(new RefreshTrainEvent(true));
        removeStack(this);
    }

    @Override
    public void leaveMatchError(int code) {

    }

    @Override
    public void showTips(String message) {
        ToasUtil.showCenterToast(message);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showLoginDialog() {

    }
}
