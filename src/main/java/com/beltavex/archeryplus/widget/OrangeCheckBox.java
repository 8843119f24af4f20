/*
 * Colours the check box's button through a two-entry colour state list built in the constructor,
 * so the colour follows the checked state with no further code.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.beltavex.archeryplus.R;

/**
 * CheckBox whose box is orange when checked and grey otherwise, also while disabled.
 */
public class OrangeCheckBox extends AppCompatCheckBox {

    public OrangeCheckBox(Context context) {
        this(context, null);
    }

    public OrangeCheckBox(Context context, AttributeSet attrs) {
        // Passing the AppCompat checkbox style attribute keeps the normal check box look when no
        // style is given.
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public OrangeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Entries are matched in order and the empty state set matches any state, so the checked
        // entry must come first or checked boxes would be grey.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.orange_gift),
                ContextCompat.getColor(context, R.color.gray_line)
        };
        CompoundButtonCompat.setButtonTintList(this, new ColorStateList(states, colors));
    }
}
