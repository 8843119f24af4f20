/*
 * Wires the activity's back and share views to its click handler, and removes that wiring on
 * unbind. The one-argument constructor searches the window's decor view and passes it on to the
 * two-argument form.
 */
package com.beltavex.archeryplus.ui.data.gym;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GymChallengeDataActivity_ViewBinding implements Unbinder {
    private GymChallengeDataActivity target;

    private View backView;
    private View ivShareView;

    public GymChallengeDataActivity_ViewBinding(GymChallengeDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GymChallengeDataActivity_ViewBinding(final GymChallengeDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, naming the handler in its message. Clicks
        // reach the activity through a debouncing listener, so rapid repeat taps are ignored.
        backView = view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        ivShareView = view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners before clearing the references stops the views from calling into
        // the activity afterwards.
        backView.setOnClickListener(null);
        backView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
