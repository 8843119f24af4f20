/*
 * Builds a row of equal-width labels, one per bow type, and keeps the highlighted one in step with
 * an optional ViewPager. A tap highlights its label and turns the pager. A page change reported by
 * the pager highlights the label in turn. selectIndex is shared state: select writes it, and
 * getSelectBow reads it to map the current index to a key in BOWS.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.R;

/**
 * Row of the five bow types, kept in step with the bow pager: the label of the current page is
 * highlighted and tapping a label turns the pager to it. getSelectBow gives the selected bow key.
 */
public class TypeView extends LinearLayout {

    private static final String[] NAMES = {"传统", "美猎", "光弓", "反曲", "复合"};
    /**
     * Index i of BOWS must match index i of NAMES and page i of the pager. getSelectBow looks up
     * this array with the label index.
     */
    private static final String[] BOWS = {"tradition", "hunting", "barebow", "reverse", "composite"};

    private ViewPager viewPager;
    private int selectIndex;
    private int normalColor;
    private int selectColor;

    public TypeView(Context context) {
        this(context, null);
    }

    public TypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        normalColor = ContextCompat.getColor(context, R.color.black_3);
        selectColor = ContextCompat.getColor(context, R.color.orange_gift);
        for (int i = 0; i < NAMES.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(NAMES[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // A final copy of the loop index, so each listener keeps its own label's position.
            final int index = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights the label first. setCurrentItem then makes the pager report
                    // onPageSelected with the same index, which repaints the same state.
                    select(index);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row into five equal parts, whatever the text
            // length.
            addView(textView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts with the first label highlighted, so getSelectBow has a value before any pager is
        // attached.
        select(0);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Matches the highlight to the page the pager already shows before listening for changes.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int index) {
        // Ignores positions with no label, such as a pager that has more pages than NAMES has
        // entries, so selectIndex always stays a valid index into BOWS.
        if (index < 0 || index >= NAMES.length) {
            return;
        }
        selectIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextColor(i == index ? selectColor : normalColor);
            textView.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * @return 选中的弓种，如 "tradition"
     */
    public String getSelectBow() {
        return BOWS[selectIndex];
    }
}
