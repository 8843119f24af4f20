/*
 * Binds UploadVideoDialog's warning icon, progress view and tips text by id, with no listeners;
 * unbind clears them once and throws if repeated.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.ProgressView;

public class UploadVideoDialog_ViewBinding implements Unbinder {
    private UploadVideoDialog target;

    @UiThread
    public UploadVideoDialog_ViewBinding(UploadVideoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadVideoDialog_ViewBinding(UploadVideoDialog target, View source) {
        this.target = target;

        target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", ImageView.class);
        // The layout must use ProgressView for this id, or the lookup throws.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    }

    @Override
    public void unbind() {
        UploadVideoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.warning = null;
        target.progressView = null;
        target.tips = null;
    }
}
