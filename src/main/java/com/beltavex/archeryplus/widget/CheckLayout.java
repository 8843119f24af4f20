/*
 * Arranges children in a grid of seven equal-width columns. Row height and the layout's measured
 * height both come from the first child's measured height. The number of cells is taken from
 * bonusList (see getItemCount), not from the child count.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.entity.check.Bonus;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

public class CheckLayout extends ViewGroup{
    int itemWidth;
    public List<Bonus> bonusList;
    private final int EMPTY=0,CHECKED=1,UN_CHECK=2;
    private int gap;
    private float density;

    public CheckLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CheckLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * XML children get LinearLayout params, so their layout attributes are parsed as LinearLayout
     * ones.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * Returns 0 for a null or empty list, else the list size plus gap. Measure and layout index
     * children up to this count, so it must not exceed getChildCount().
     */
    public int getItemCount(){
        if(bonusList==null||bonusList.size()==0)return 0;
        return gap+bonusList.size();
    }
    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getMode(widthMeasureSpec);
        // Each column gets a seventh of the width, rounded down, e.g. 720 px gives 102 px columns
        // with 6 px spare on the right.
        itemWidth = widthSize/7;
        int count = getItemCount();
        int leave = count%7;
        // Rows are the count divided by seven, rounded up: 10 cells give 1 full row plus 1 partial
        // row, so 2 rows.
        int line = count/7+(leave==0?0:1);
        if(count>0){
            View first = getChildAt(0);
            measureChild(first,widthMeasureSpec,heightMeasureSpec);
            for(int i =1;i<getItemCount();i++){
                View view = getChildAt(i);
                // Children after the first are measured with the parent's own specs directly, not
                // through measureChild.
                view.measure(widthMeasureSpec, heightMeasureSpec);
            }
            int singleItemHeight = first.getMeasuredHeight();
            // Total height is rows times the first child's height, e.g. 2 rows of 80 px give 160
            // px.
            int sumHeight = singleItemHeight*line;
             Loger.e(singleItemHeight+"测量的宽高"+sumHeight);
            setMeasuredDimension(widthSize, sumHeight);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }



    }

    public int getLine(int count){
        int leave = count%7;
        int line = (count/7+leave==0)?0:1;
        return line;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int line = 0;
        for(int i =0;i<getItemCount();i++){
            View view = getChildAt(i);
            line  = i/7+1;
            // i%7 picks the column; the row height comes from the first child's measured height.
            l = (i%7)*itemWidth;
            r = (i%7)*itemWidth+itemWidth;
            int height = getChildAt(0).getMeasuredHeight();
            Loger.e(height+"布局"+i);
            // Rows are 1-based here, so row n spans heights (n-1)·h to n·h.
            t = height*(line-1);
            b = height*line;
            view.layout(l,t,r,b);
        }

    }


}
