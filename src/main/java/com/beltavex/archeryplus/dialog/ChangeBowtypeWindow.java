/*
 * Builds in code a white vertical list with one centred, padded row per string, at a width the
 * caller gives. A tap on a row closes the popup and passes the row's index and text to the
 * OnTypeSelectListener. The constructor does not show the popup; the caller positions it.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltavex.archeryplus.listener.OnTypeSelectListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * 标题下拉的选择框（弓种、模式）：列出 strings，宽 width，点中一项回调序号和文字后关闭。
 */
public class ChangeBowtypeWindow extends PopupWindow {

    private OnTypeSelectListener onTypeSelectListener;

    public ChangeBowtypeWindow(Context context, String[] strings, int width) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = ScreenInfo.dip2px(context, 10);
        // An empty array yields a list with no rows.
        for (int i = 0; i < strings.length; i++) {
            // Index and text are captured per row, so each listener reports its own row and not
            // the loop's last value.
            final int position = i;
            final String type = strings[i];
            TextView item = new TextView(context);
            item.setText(type);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onTypeSelectListener != null) {
                        onTypeSelectListener.onTypeSelect(position, type);
                    }
                }
            });
            layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
        // Width is taken in pixels as passed, and WRAP_CONTENT lets the height grow with the
        // number of rows.
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }
}
