/*
 * A dialog that shows a bounty reward's points as a labelled, highlighted amount and closes when
 * confirm is pressed. The constructor sizes the window to 70% of the screen width and calls
 * setCompleteScore with type 0, so the points label is the one shown.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Dialog shown after a successful bounty; it shows the points of the reward passed in.
 */
public class BountySuccessDialog extends Dialog {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.confirm)
    TextView confirm;

    public BountySuccessDialog(Context context, BountyReward bountyReward) {
        super(context, R.style.shape_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bounty_success, null);
        setContentView(v);
        ButterKnife.bind(this, v);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (ScreenInfo.getWidth(getContext()) * 0.7f);
        getWindow().setAttributes(params);
        // bountyReward must not be null, since getPoints is called on it here.
        setCompleteScore(0, bountyReward.getPoints());
    }

    /**
     * @param type  0 积分 1 钻石 2 评级券
     * @param score amount shown after the label
     */
    private void setCompleteScore(int type, int score) {
        // Starts with the type-0 label, so a type outside 0 to 2 also shows the points label.
        String scoreType = "积分：+";
        switch (type) {
            case 0:
                scoreType = "积分：+";
                break;
            case 1:
                scoreType = "钻石：+";
                break;
            case 2:
                scoreType = "评级券：+";
                break;
        }
        SpannableString clickSpannableString =
                new SpannableString(scoreType + String.valueOf(score));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orange_high));
        // The colour span starts one character before the size span, at the trailing plus sign.
        // For type 0 and a score of 15, the text is the four-character label followed by 15, six
        // characters in all. The colour covers positions 3 to 6, the plus and the digits, while
        // the 28 dp size covers positions 4 to 6, the digits only.
        clickSpannableString.setSpan(foregroundColorSpan, scoreType.length() - 1, clickSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(28, true);
        clickSpannableString.setSpan(absoluteSizeSpan, scoreType.length(), clickSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        point.setText(clickSpannableString);
    }


    @OnClick(R.id.confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                dismiss();
                break;
        }
    }
}
