/*
 * A full-screen popup where arrow scores are entered round by round on a keyboard view.
 * currentList holds the current round, with one string per arrow and "" for a slot not yet
 * entered, and a grid adapter shows it with one column per arrow. The keyboard callbacks write
 * into it at selectPosition, move the cursor and refresh the total through setScoreInfo. Next
 * round stores a copy of the filled round in scoreList and blanks the slots. Submit passes the
 * round number and every round, the current one included, to OnScoreListener.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaInputScoreAdapter;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.widget.KeyBorderView;

import java.util.ArrayList;
import java.util.List;

public class ArenaInputScoreWindow extends PopupWindow {

    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.recycler_view_score)
    RecyclerView recyclerViewScore;
    @BindView(R.id.keyboard)
    KeyBorderView keyboard;
    @BindView(R.id.total_score)
    TextView totalScore;
    Context context;
    ArenaInputScoreAdapter scoreAdapter;
    ArenaRoomEntity arenaRoomEntity;

    public void setOnScoreListener(OnScoreListener onScoreListener) {
        this.onScoreListener = onScoreListener;
    }

    public interface OnScoreListener {
        void onSubmmitScore(int currentRound, ArrayList<ArrayList<String>> scoreList);

        String onNextRound(int lastRound);
    }

    ArenaRule rule;

    /**
     * Finished rounds only, each one a separate list, appended in round order by onNextRound.
     */
    private ArrayList<ArrayList<String>> scoreList = new ArrayList<>();  // 所有分数汇总
    /**
     * After initData fills it, its size stays at arrowPerRound, because entries are only replaced
     * with set.
     */
    private ArrayList<String> currentList = new ArrayList<>(); //当前一轮

    /**
     * Starts at 1 and is raised only by onNextRound, never above the rule's total round count.
     */
    private int currentRound = 1;// 当前为第几合
    /**
     * The slot the next key writes into, from 0 to totalArrow - 1.
     */
    private int selectPosition = 0;//当前操作索引

    private OnScoreListener onScoreListener;


    /**
     * Builds a new outer list from the finished rounds plus a copy of the current slots. For
     * example, after two finished rounds of six arrows it returns three lists, and the third still
     * holds "" for any slot not entered.
     */
    public ArrayList<ArrayList<String>> getScore() {
        ArrayList<ArrayList<String>> currentScore = new ArrayList<>();
        currentScore.addAll(scoreList);
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(currentList);
        currentScore.add(temp);
        return currentScore;
    }

    @OnClick(R.id.bg)
    public void onViewClicked() {
        dismiss();
    }

    private long clickTime;

    /**
     * Accepts a click only if more than one second has passed since the previous click. Every call
     * resets the timer, even a rejected one. The first click is always accepted. Timed on the
     * elapsed-time clock, which a change of the wall clock does not move.
     */
    public boolean filterClick() {
        if (clickTime == 0) {
            clickTime = android.os.SystemClock.elapsedRealtime();
            return true;
        }
        boolean valid = android.os.SystemClock.elapsedRealtime() - clickTime > 1000;
        clickTime = android.os.SystemClock.elapsedRealtime();
        return valid;
    }

    /**
     * Replaced in the constructor by the rule's arrows per round.
     */
    private int totalArrow = 6;

    public ArenaInputScoreWindow(Context context, ArenaRoomEntity arenaRoom) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_arena_score, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Filling the screen with a transparent background lets the bg view catch taps outside the
        // panel and dismiss it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        rule = arenaRoom.getArena().getRule();
        totalArrow = rule.getArrowPerRound();
        rule.getScoreMap();
        // With a single round, the next button is hidden from the start.
        if (rule.getTotalRound() == 1) {
            keyboard.showNext(false);
        }
        setAnimationStyle(R.style.dialog_bottom_animation);
        // Runs last, because it needs the bound views, the rule and totalArrow.
        initData();
    }

    /**
     * The rounds to submit: the finished rounds plus a copy of the current one, as getScore gives
     * them. The finished rounds are left as they are, so a second call (the upload path asks again)
     * or a later next round neither adds the current round twice nor blanks it.
     */
    public ArrayList<ArrayList<String>> getScoreList() {
        return getScore();
    }

    public int getCurrentRound() {
        return currentRound;
    }

    private void initData() {
        for (int i = 0; i < rule.getArrowPerRound(); i++) {
            currentList.add("");
        }
        keyboard.setOnKeyBorderClickListener(new KeyBorderView.OnKeyBorderClickListener() {
            @Override
            public void onKeyClick(String key) {
                // The key goes into the cursor slot, and the cursor moves on except from the last
                // slot, where further keys overwrite that slot. On the last slot, next is shown
                // only if rounds remain: with 3 rounds it is shown in rounds 1 and 2 and hidden in
                // round 3.
                currentList.set(selectPosition, key);
                if (selectPosition < totalArrow - 1) {
                    selectPosition++;
                } else {
                    if (currentRound < rule.getTotalRound()) {
                        keyboard.showNext(true);
                    } else {
                        keyboard.showNext(false);
                    }
                }
                setScoreInfo(currentList);
            }

            @Override
            public void onDelete() {
                // On the first slot, delete only clears it. Elsewhere, a filled slot is cleared in
                // place; on an empty slot the cursor steps back one slot and clears that value.
                if (selectPosition == 0) {
                    currentList.set(selectPosition, "");
                } else {
                    if (TextUtils.isEmpty(currentList.get(selectPosition))) {
                        selectPosition--;
                        currentList.set(selectPosition, "");
                    } else {
                        currentList.set(selectPosition, "");
                    }
                }
                setScoreInfo(currentList);
            }

            @Override
            public void onSubmmit() {
                // Taps within a second of the previous one are ignored. The round is submitted
                // only when NumberUtils.checkFull accepts the slots, otherwise a toast is shown.
                if (filterClick()) {
                    if (NumberUtils.checkFull(currentList)) {
                        if (onScoreListener != null) {
                            onScoreListener.onSubmmitScore(currentRound,
                                    getScoreList());
                        }
                    } else {
                        ToasUtil.showCenterToast("请输入全部分数");
                    }
                }
            }

            @Override
            public void onNextRound() {
                if (filterClick()) {
                    if (NumberUtils.checkFull(currentList)) {
                        // In the final round, next leaves the scores unchanged and only refreshes
                        // the round label.
                        if (currentRound < rule.getTotalRound()) {
                            currentRound++;
                            selectPosition = 0;
                            // A copy is stored, because clear blanks currentList in place and
                            // would otherwise wipe the stored round.
                            ArrayList<String> temp = new ArrayList<>();
                            temp.addAll(currentList);
                            scoreList.add(temp);
                            clear();
                            setScoreInfo(currentList);
                            if (currentRound == rule.getTotalRound() - 1) {
                                keyboard.showNext(false);
                            } else {
                                keyboard.showNext(true);
                            }
                            if (onScoreListener != null) {
                                // The listener gets the number of the round just finished, and its
                                // return value is not used.
                                onScoreListener.onNextRound(currentRound - 1);
                            }
                        }
                        round.setText("第" + NumberUtils.numberToString(currentRound) + "回合");
                    } else {
                        ToasUtil.showCenterToast("请输入全部分数");
                    }
                }
            }

            @Override
            public void onLast() {

            }
        });

        // One grid column per arrow, so a round fills a single row.
        recyclerViewScore.setLayoutManager(new GridLayoutManager(context, rule.getArrowPerRound()));
        scoreAdapter = new ArenaInputScoreAdapter(context, currentList, rule.getScoreMap());
        recyclerViewScore.setAdapter(scoreAdapter);
        setScoreInfo(currentList);
    }

    /**
     * Blanks the slots in place and keeps the list's size, then redraws the grid.
     */
    public void clear() {
        for (int i = 0; i < currentList.size(); i++) {
            currentList.set(i, "");
        }
        scoreAdapter.notifyDataSetChanged();
    }

    @BindView(R.id.round)
    TextView round;

    /**
     * The total comes from NumberUtils.total using the rule's score map. The span runs from index
     * 3, after the three-character prefix, to length - 1, so the score and the tab are drawn at
     * 46dp while the final character keeps its size. For example, a score of 57 gives a
     * 7-character string with the span covering indexes 3 to 5.
     */
    public void setScoreInfo(List<String> list) {
        int score = NumberUtils.total(list, rule.getScoreMap());
        SpannableString spannableString = new SpannableString("总计：" + score + "\t分");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(46, true);
        spannableString.setSpan(absoluteSizeSpan, 3, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalScore.setText(spannableString);
        scoreAdapter.notifyDataSetChanged();
    }
}
