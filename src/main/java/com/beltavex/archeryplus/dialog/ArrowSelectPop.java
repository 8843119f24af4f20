/*
 * Shows a full-width popup with two wheels: one for the number of groups (1组 to 12组) and one for
 * arrows per group (3箭 to 12箭). Confirm reports the two wheels' current indices, not the counts
 * shown, to the listener and then dismisses; cancel only dismisses.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.beltavex.archeryplus.R;

import java.util.ArrayList;
import java.util.List;

public class ArrowSelectPop extends PopupWindow {
    @BindView(R.id.wheel_round)
    WheelView wheelRound;
    @BindView(R.id.wheel_arrow)
    WheelView wheelArrow;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confirm)
    TextView confirm;
    private Context context;

    public ArrowSelectPop(Context context) {
        super(context);
        setWidth(ViewPager.LayoutParams.MATCH_PARENT);
        setHeight(ViewPager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_select_arrow, null);
        ButterKnife.bind(this, view);
        List<String> roundList = new ArrayList<>();
        List<String> arrowList = new ArrayList<>();
        // Starting i at 2 and labelling with i + 1 gives ten entries, 3箭 up to 12箭, so arrow index
        // k means k + 3 arrows.
        for (int i = 2; i < 12; i++) {
            arrowList.add((i + 1) + "箭");
        }
        // Gives twelve entries, 1组 to 12组, so round index k means k + 1 groups.
        for (int i = 0; i < 12; i++) {
            roundList.add((i + 1) + "组");
        }
        wheelRound.setCyclic(false);
        // Points at index 2, the 3组 row; it is set before the adapter is attached.
        wheelRound.setCurrentItem(2);
        wheelRound.setAdapter(new ArrayWheelAdapter(roundList));
        wheelArrow.setCyclic(false);
        wheelArrow.setAdapter(new ArrayWheelAdapter(arrowList));
        // By the mapping above, index 5 is the 8箭 row.
        wheelArrow.setCurrentItem(5);
        setContentView(view);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private OnConfirmListener onConfirmListener;

    @OnClick({R.id.cancle, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.confirm:
                if (onConfirmListener != null) {
                    // Listeners must convert the indices: group + 1 gives the groups and arrow + 3
                    // the arrows. The defaults (2, 5) mean 3 groups of 8 arrows.
                    onConfirmListener.onConfirm(wheelRound.getCurrentItem(),wheelArrow.getCurrentItem());
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(int group, int arrow);
    }
}
