/*
 * Lets callers register a listener type that takes a plain View. The constructor installs one
 * inner platform listener that forwards every change while a listener is set.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

/**
 * CheckBox that reports check changes through its own listener, which gets the view and the new
 * state.
 */
public class AppCompatCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {

    /**
     * Null means changes are ignored. It can be replaced at any time, because the forwarder reads
     * it on each change.
     */
    private OnCheckedChangeListener onCheckedChangeListener;

    public AppCompatCheckBox(Context context) {
        this(context, null);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        // Passes checkboxStyle rather than 0, so the default check box look is kept.
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses super because this class's own setter only stores the other listener type. Calling
        // the inherited setter later with a CompoundButton listener replaces this forwarder, and
        // the stored listener then stops being called.
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }
}
