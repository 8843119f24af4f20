/*
 * A non-cancelable dialog, 70% of the screen wide, showing the best score, current score, best
 * rank, current round and bow type. The constructor binds the layout and fills it through
 * updateScore. Later calls to updateScore refresh the four numbers in place. The close image is
 * the only way to dismiss the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.widget.RoundCornerImage;

/**
 * Describe:正在计分显示
 */

public class MatchScoreDialog extends Dialog {

    @BindView(R.id.best_rank)
    TextView bestRank;
    @BindView(R.id.current_score)
    TextView currentScore;
    @BindView(R.id.best_score)
    TextView bestScore;
    @BindView(R.id.current_round)
    TextView currentRound;
    @BindView(R.id.bowtype)
    TextView bowtype;
    @BindView(R.id.close)
    RoundCornerImage close;


    /**
     * The four ints are passed to updateScore in the same order: best score, current score, best
     * rank, current round.
     */
    public MatchScoreDialog(Context context, int bestScore, int currentScore, int bestRank, int currentRound, String bowType) {
        super(context, R.style.shape_dialog);
        LayoutInflater vHome = LayoutInflater.from(context);
        View view = vHome.inflate(R.layout.dialog_match_score, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // A null or empty bowType keeps the bow text already in the layout.
        if (!TextUtils.isEmpty(bowType)) bowtype.setText(bowType);
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ScreenInfo.getWidth(context) * 0.7); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        updateScore(bestScore, currentScore, bestRank, currentRound);
    }


    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Each int is turned into a String before setText, because TextView.setText(int) would treat
     * the number as a string resource id.
     */
    public void updateScore(int bestScore, int currentScore, int bestRank, int currentRound) {
        this.bestScore.setText(bestScore + "");
        this.currentScore.setText(currentScore + "");
        this.bestRank.setText(bestRank + "");
        this.currentRound.setText(currentRound + "");
    }
}
