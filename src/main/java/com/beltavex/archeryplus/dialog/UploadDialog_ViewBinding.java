/*
 * Binds UploadDialog's title, text and progress bar fields by id with no click handling; unbind
 * clears the three fields once and throws on a second call.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class UploadDialog_ViewBinding implements Unbinder {
    private UploadDialog target;

    @UiThread
    public UploadDialog_ViewBinding(UploadDialog target) {
        // Searches the dialog window's decor view, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadDialog_ViewBinding(UploadDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UploadDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.text = null;
        target.progressBar = null;
    }
}
