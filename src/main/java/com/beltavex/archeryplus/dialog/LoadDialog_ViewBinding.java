/*
 * Binds LoadDialog's progress bar and label fields to views found in a root view. unbind clears
 * both fields once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Describe:进度条dialog
 */
public class LoadDialog_ViewBinding implements Unbinder {

    private LoadDialog target;

    public LoadDialog_ViewBinding(LoadDialog target) {
        // Searches the window's decor view, which only holds the layout after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LoadDialog_ViewBinding(LoadDialog target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is cleared before the views, so a repeated unbind throws instead of running
        // twice.
        LoadDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.progress = null;
    }
}
