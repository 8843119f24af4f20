/*
 * Horizontal row built by inflating tab_layout_msg four times into itself; each inflate call
 * attaches a new copy, so the row holds four copies side by side.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;

public class TabMsgLayout extends LinearLayout {

    public TabMsgLayout(Context context,@Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TabMsgLayout(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 4; i++) {
            LayoutInflater.from(context).inflate(R.layout.tab_layout_msg,this);
        }
    }
}
