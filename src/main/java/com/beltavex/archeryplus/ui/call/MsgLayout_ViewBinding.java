/*
 * Binds MsgLayout's fields to the views found by id under a root view and routes clicks on close
 * and send to onViewClicked; unbind undoes all of it. Binding happens once in the constructor, and
 * unbind may run only once.
 */
package com.beltavex.archeryplus.ui.call;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class MsgLayout_ViewBinding implements Unbinder {
    private MsgLayout target;

    /**
     * Keeps the close view so unbind can remove its click listener; view7f0908bb does the same for
     * send.
     */
    private View view7f09026a;

    private View view7f0908bb;

    public MsgLayout_ViewBinding(MsgLayout target) {
        // Uses the layout itself as the root to search.
        this(target, target);
    }

    public MsgLayout_ViewBinding(final MsgLayout target, View source) {
        this.target = target;

        View view;
        // A missing id throws, with this description naming the field and method in the error
        // message.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
        view7f09026a = view;
        // The debouncing listener filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        view7f0908bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MsgLayout target = this.target;
        // Clearing target first makes a second unbind throw instead of touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.close = null;
        target.recyclerview = null;
        target.etInput = null;
        target.send = null;
        target.bottomLayout = null;

        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        view7f0908bb.setOnClickListener(null);
        view7f0908bb = null;
    }
}
