/*
 * Builds in code a padded, semi-transparent dark panel with two labelled SeekBars, each starting
 * at the value passed in. Every bar change goes straight to one of the two listener methods.
 * fromUser is ignored, so later programmatic progress changes are reported too. The caller shows
 * and positions the popup.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * 美颜: two sliders at the bottom of the live screen, beauty level (0-9) and face slimming (0-5);
 * every change is passed on at once through OnSelectListener.
 */
public class BeautyPopupWindow extends PopupWindow {

    /**
     * These are the upper bounds of the two bars; SeekBar progress runs from 0 to these values.
     */
    public static final int MAX_BEAUTY = 9;
    public static final int MAX_SLICE = 5;

    private OnSelectListener onSelectListener;

    public BeautyPopupWindow(Context context, int beautyLevel, int slice) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenInfo.dip2px(context, 16);
        root.setPadding(padding, padding, padding, padding);
        // This ARGB colour has alpha 0xCC, which is black at about 80 percent opacity.
        root.setBackgroundColor(0xCC000000);
        addSlider(context, root, "美颜", MAX_BEAUTY, beautyLevel, true);
        addSlider(context, root, "瘦脸", MAX_SLICE, slice, false);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Appends a label and a full-width bar to root. The beauty flag sends the first bar's changes
     * to onSelect and the second bar's to onSliceFace.
     */
    private void addSlider(Context context, LinearLayout root, String title, int max, int value, final boolean beauty) {
        TextView label = new TextView(context);
        label.setText(title);
        label.setTextColor(Color.WHITE);
        root.addView(label);
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        // setProgress runs before the listener is attached, so the starting value is not reported.
        // SeekBar clamps a value outside 0 to max.
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The listener field is read on each change, so it may be set after construction.
                if (onSelectListener == null) {
                    return;
                }
                if (beauty) {
                    onSelectListener.onSelect(progress);
                } else {
                    onSelectListener.onSliceFace(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int level);

        void onSliceFace(int slice);
    }
}
