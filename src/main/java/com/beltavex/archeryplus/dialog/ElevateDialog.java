/*
 * Dialog for rating another archer's shooting with a star bar, showing a hint for each star count
 * and letting the user toggle tag views in a flow layout. The chosen rating, which starts at 5,
 * and the report flag are passed to OnElevateListener when the elevate button is pressed. The
 * dialog is sized to a share of the screen width and shows the given username.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.FlowLayout;
import com.beltavex.archeryplus.widget.StarBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩评价的Dialog
 */

public class ElevateDialog extends Dialog {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.rating_bar)
    StarBar ratingBar;
    @BindView(R.id.elevate)
    TextView elevate;
    @BindView(R.id.flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.report)
    TextView report;
    /**
     * Starts at 5, so pressing elevate without touching the stars reports a full rating; the star
     * bar listener overwrites it.
     */
    private float rating = 5;
    private OnElevateListener onElevateListener;
    private String id;
    /**
     * Passed unchanged to the listener when elevate is pressed.
     */
    private boolean isReport;

    public void setOnElevateListener(OnElevateListener onElevateListener) {
        this.onElevateListener = onElevateListener;
    }

    /**
     * Uses the bound report view, so it can be called only after the constructor has bound the
     * layout.
     */
    public void setReport(boolean isReport) {
        this.isReport = true;
        report.setText("已举报");
        report.setSelected(true);
    }

    public ElevateDialog(Context context, String photo, String username, String id) {
        super(context, R.style.shape_dialog);
        this.id = id;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_elevate, null);
        setContentView(inflate);
        // Views are found inside the inflated layout, so binding after setContentView gives the
        // same result as binding before it.
        ButterKnife.bind(this, inflate);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: if ScreenInfo.getWidth returns 1080, the width is (int)(1080 * 0.8) = 864; the
        // height wraps the content.
        attributes.width = (int) (ScreenInfo.getWidth(context) * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        name.setText(username);
        ratingBar.setOnRatingBarChangeListener(new StarBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(int rating) {
                Loger.e(rating + "评分");
                // Ratings outside 1 to 5 leave the hint unchanged but are still stored below.
                switch (rating) {
                    case 1:
                        tips.setText("请圆润离开弓箭圈，还箭客一个平静！");
                        break;
                    case 2:
                        tips.setText("这箭射得有点恶心.....");
                        break;
                    case 3:
                        tips.setText("纵使相逢应不识，没啥感觉。");
                        break;
                    case 4:
                        tips.setText("英雄惺惺相惜，共同进步！");
                        break;
                    case 5:
                        tips.setText("不打不相识，一个可敬的对手！");
                        break;
                }
                // The qualified this is needed because the callback parameter shadows the field;
                // the int is widened to float.
                ElevateDialog.this.rating = rating;
            }
        });
        List<View> views = new ArrayList<>();
        int childCount = flowLayout.getChildCount();
        // Each child toggles its own selected state on click; childAt is a fresh local each
        // iteration, so each listener captures its own view.
        for (int i = 0; i < childCount; i++) {
            View childAt = flowLayout.getChildAt(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childAt.setSelected(!childAt.isSelected());
                }
            });
        }

    }

    @OnClick({R.id.report, R.id.elevate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report:
                break;
            case R.id.elevate:
                // Dismisses first, then hands the stored rating and report flag to the listener if
                // one is set.
                dismiss();
                if (onElevateListener != null) {
                    onElevateListener.onElevate(rating, this.isReport);
                }
                break;
        }
    }

    /**
     * Receives the final star rating as a float and whether the user marked a report.
     */
    public interface OnElevateListener {

        void onElevate(float rating, boolean isReport);

    }
}
