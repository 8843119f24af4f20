/*
 * A bottom popup where the user enters archery scores, one per arrow, round by round, using a
 * custom keyboard. The scores for the current round live in currentList, which the grid adapter
 * also displays, and selectPosition marks the slot the next key press fills. Key, delete and
 * next-round events from the keyboard edit that list and move the cursor. A finished round is
 * copied into total before currentList is reset. The next-round button is shown once the last slot
 * of a round is reached and hidden whenever the current round is the final one.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaInputScoreAdapter;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.widget.KeyBorderView;

import java.util.ArrayList;
import java.util.List;

public class KeybordPopupWindow extends PopupWindow {
    @BindView(R.id.score_recycler)
    RecyclerView scoreRecycler;
    @BindView(R.id.keyboard)
    KeyBorderView keyboard;
    ArenaInputScoreAdapter scoreAdapter;
    /**
     * Number of rounds; once currentRound equals it, the next-round button stays hidden.
     */
    private int round;
    /**
     * Arrows per round: the grid's column count and the size of currentList.
     */
    private int arrow;
    /**
     * Index into currentList of the slot being edited, from 0 to arrow - 1.
     */
    private int selectPosition;
    private int currentRound = 1;
    /**
     * One copied score list per completed round, in order.
     */
    private List<List<String>> total = new ArrayList<>();
    private List<String> currentList = new ArrayList<>();

    public KeybordPopupWindow(Context context, final int arrow, final int round) {
        super(context);
        this.round = round;
        this.arrow = arrow;
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.dialog_keybord_score, null);
        // Binding must come before the field uses below, because scoreRecycler and keyboard stay
        // null until this call.
        ButterKnife.bind(this, mMenuView);

        this.setContentView(mMenuView);


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);

        // A fully transparent background drawable leaves all visible styling to the inflated
        // layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.dialog_bottom_animation);

        scoreRecycler.setLayoutManager(new GridLayoutManager(context, arrow));

        currentList.clear();
        // Fills currentList with one empty string per arrow; with arrow = 6 this gives six blank
        // slots shown as a single grid row.
        for (int i = 0; i < arrow; i++) {
            currentList.add("");
        }

        scoreAdapter = new ArenaInputScoreAdapter(context, currentList, null);
        scoreRecycler.setAdapter(scoreAdapter);
        keyboard.setOnKeyBorderClickListener(new KeyBorderView.OnKeyBorderClickListener() {
            @Override
            public void onKeyClick(String value) {
                // With arrow = 3 the cursor moves 0, 1, 2 and then stays at 2, so any further key
                // press overwrites the last slot and shows the next-round button again.
                currentList.set(selectPosition, value);
                if (selectPosition < arrow - 1) {
                    selectPosition++;

                } else {
                    keyboard.showNext(true);

                }
                // Runs after the branch above, so in the final round it hides the button that
                // showNext(true) may have just shown.
                if (currentRound == round) {
                    keyboard.showNext(false);
                }
                scoreAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete() {
                // With arrow = 3: after two values the cursor rests on empty slot 2, so delete
                // moves it to 1 and clears that slot; after three values slot 2 is filled, so
                // delete clears it and the cursor stays.
                if (selectPosition == 0) {
                    currentList.set(selectPosition, "");
                } else {
                    // An empty slot means the cursor is past the last value, so the cursor
                    // steps back and clears that value.
                    if (TextUtils.isEmpty(currentList.get(selectPosition))) {
                        selectPosition--;
                        currentList.set(selectPosition, "");
                    } else {
                        currentList.set(selectPosition, "");
                    }
                }
                scoreAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubmmit() {
                // In this method, submitting only shows the prompt when NumberUtils.checkFull
                // rejects currentList or the final round has not been reached.
                if (!NumberUtils.checkFull(currentList) || round != currentRound) {
                    ToasUtil.showCenterToast("请输入全部分数");
                }
            }

            @Override
            public void onNextRound() {

                if (NumberUtils.checkFull(currentList)) {
                    // The saved round needs its own copy because currentList stays the adapter's
                    // list and is passed to clearScore right after.
                    List<String> tempList = new ArrayList<>();
                    tempList.addAll(currentList);
                    total.add(tempList);
                    currentRound++;
                    selectPosition = 0;
                    NumberUtils.clearScore(currentList);
                } else {
                    ToasUtil.showCenterToast("请输入全部分数");
                }
                // Checked whether or not the round advanced, so moving into the final round hides
                // the button immediately.
                if (currentRound == round) {
                    keyboard.showNext(false);
                }
                scoreAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLast() {

            }
        });
    }

    public void onConfigurationChanged(Configuration newConfig) {

        // Forwards configuration changes to the keyboard view so that it can update itself.
        keyboard.onConfigurationChanged(newConfig);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
