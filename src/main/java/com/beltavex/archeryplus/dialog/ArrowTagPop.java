/*
 * Shows a single non-cyclic wheel in the popupwindow_bowtype layout, filled from the
 * target_level_more string array and starting at the first entry. Cancel just closes the popup.
 * Confirm passes the wheel's current index to the listener and then closes. The constructor only
 * builds the popup, so the caller must show it.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.beltavex.archeryplus.R;

import java.util.Arrays;
import java.util.List;

/**
 * Wheel picker for the target face of a training ("更多"): the position in target_level_more goes
 * to the listener.
 */
public class ArrowTagPop extends PopupWindow {

    /**
     * Kept as a field because the confirm handler reads its current item at tap time.
     */
    private WheelView wheelRound;
    private OnConfirmListener onConfirmListener;

    public ArrowTagPop(Context context) {
        super(context);
        // The popup spans the parent's width. ViewPager.LayoutParams constants carry the same
        // MATCH_PARENT and WRAP_CONTENT values as any ViewGroup's.
        setWidth(ViewPager.LayoutParams.MATCH_PARENT);
        setHeight(ViewPager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_bowtype, null);
        wheelRound = view.findViewById(R.id.wheel_round);
        // The position reported on confirm indexes this same array, so a listener can map it back
        // through getStringArray(R.array.target_level_more).
        List<String> tagList = Arrays.asList(context.getResources().getStringArray(R.array.target_level_more));
        wheelRound.setCyclic(false);
        wheelRound.setAdapter(new ArrayWheelAdapter(tagList));
        wheelRound.setCurrentItem(0);
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(wheelRound.getCurrentItem());
                }
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(int position);
    }
}
