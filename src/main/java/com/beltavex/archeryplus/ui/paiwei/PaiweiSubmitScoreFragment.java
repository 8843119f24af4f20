/*
 * Shows a keypad of ring values and a countdown, builds one end of arrows from key taps, and
 * passes a copy of the list to the hosting activity on submit. afterBindView reads the countdown
 * seconds from the arguments, starts a one-second tick on the inherited handler, and creates one
 * key button for each entry of KEYS, in order. Taps append a value, the delete button removes the
 * last one, and the score line is redrawn after each change. onDestroyView removes the tick so it
 * no longer updates a destroyed view.
 */
package com.beltavex.archeryplus.ui.paiwei;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.util.ArrayList;

/**
 * 排位赛录分：按键录入本轮每支箭的环数（X、10…1、M），满一轮后提交给宿主 InterfaceSubmitScore；
 * newInstance 的参数是录分倒计时（秒）。
 */
public class PaiweiSubmitScoreFragment extends BaseFragment {

    /**
     * 一轮的箭数
     */
    public static final int ARROWS = 6;
    private static final String[] KEYS = {"X", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1", "M"};

    /**
     * Values in tap order, at most ARROWS of them; the tap handler keeps that bound.
     */
    private final ArrayList<String> scores = new ArrayList<>();
    private TextView tvScores;
    private TextView tvTime;
    private int time;
    /**
     * Counts down by one each second and reposts itself, stopping at 0. Starting from 3, the text
     * reads 3s, then 2s, 1s and 0s one second apart, and the fourth tick posts nothing more.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                time--;
                tvTime.setText("剩余录分时间：" + time + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static PaiweiSubmitScoreFragment newInstance(int time) {
        PaiweiSubmitScoreFragment fragment = new PaiweiSubmitScoreFragment();
        Bundle args = new Bundle();
        args.putInt("time", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_paiwei_submit_score;
    }

    @Override
    public void afterBindView() {
        View root = mView;
        tvScores = root.findViewById(R.id.tv_scores);
        tvTime = root.findViewById(R.id.tv_time);
        // With no arguments or no time key, the countdown starts at 0 and the first tick does
        // nothing further.
        time = getArguments() != null ? getArguments().getInt("time", 0) : 0;
        tvTime.setText("剩余录分时间：" + time + "s");
        handler.postDelayed(tick, 1000);
        GridLayout keys = root.findViewById(R.id.grid_keys);
        for (final String key : KEYS) {
            TextView button = new TextView(getContext());
            button.setText(key);
            button.setTextSize(18);
            button.setPadding(24, 16, 24, 16);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps beyond ARROWS are ignored without a message, so a seventh tap leaves
                    // the list at six.
                    if (scores.size() < ARROWS) {
                        scores.add(key);
                        showScores();
                    }
                }
            });
            keys.addView(button);
        }
        root.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scores.size() > 0) {
                    scores.remove(scores.size() - 1);
                    showScores();
                }
            }
        });
        root.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scores.size() < ARROWS) {
                    ToasUtil.showCenterToast("请录完本轮" + ARROWS + "支箭");
                    return;
                }
                // A host that does not implement InterfaceSubmitScore gets nothing. Handing over a
                // copy means later edits in this fragment do not change the list the host
                // received.
                if (getActivity() instanceof InterfaceSubmitScore) {
                    ((InterfaceSubmitScore) getActivity()).submitScores(new ArrayList<>(scores));
                }
            }
        });
    }

    private void showScores() {
        // Joined with two spaces, e.g. taps X, 10, 9 show "X  10  9".
        tvScores.setText(TextUtils.join("  ", scores));
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }

    public interface InterfaceSubmitScore {
        void submitScores(ArrayList<String> list);
    }
}
