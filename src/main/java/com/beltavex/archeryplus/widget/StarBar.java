/*
 * Horizontal rating bar of five inflated TextViews whose selected state marks the lit stars; all
 * start selected with selectCount 5. Each star's click handler rewrites the selected states in the
 * shared list, updates selectCount and then reports it to the optional listener. getSelectCount
 * returns the same value.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

public class StarBar extends LinearLayout {
    private int childCount = 5;
    /**
     * Holds the stars in left-to-right order. Click handlers index into it, so it must match the
     * child order.
     */
    private List<TextView> list = new ArrayList<>();
    private int selectCount = 5;
    private OnRatingBarChangeListener onRatingBarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        list.clear();
        for (int i = 0; i < childCount; i++) {
            // Captured copy of the loop index so each click handler knows its own position.
            final int finalIndex = i;
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_bar, null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Five density-independent pixels between stars, e.g. 15 px at density 3.
            layoutParams.rightMargin = (int) (getResources().getDisplayMetrics().density * 5);
            textView.setLayoutParams(layoutParams);
            addView(textView);
            textView.setSelected(true);
            list.add(textView);

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first star always yields a rating of 1: every later star is cleared,
                    // while the first star's own state is left as it was.
                    if(finalIndex==0){
                        selectCount = 1;
                        for (int i = 1; i < list.size(); i++) {
                            list.get(i).setSelected(false);
                        }
                    }else{
                        // Tapping an unlit star lights it and all stars before it, e.g. index 3
                        // gives 4. Tapping a lit one clears it and all stars after it, e.g. index
                        // 2 with five lit leaves 2.
                        if (!textView.isSelected()) {
                            for (int i = 0; i < finalIndex + 1; i++) {
                                list.get(i).setSelected(true);
                            }
                            selectCount = finalIndex + 1;
                            Loger.e("选中"+selectCount);
                        } else {
                            for (int i = finalIndex; i < childCount; i++) {
                                list.get(i).setSelected(false);
                            }
                            selectCount = finalIndex;
                            Loger.e("选中"+selectCount);
                        }

                    }

                    if (onRatingBarChangeListener != null) {
                        onRatingBarChangeListener.onRatingChanged(selectCount);
                    }
                    Loger.e("select" + selectCount);
                }
            });
        }
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener onRatingBarChangeListener) {
        this.onRatingBarChangeListener = onRatingBarChangeListener;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(int rating);
    }
}
