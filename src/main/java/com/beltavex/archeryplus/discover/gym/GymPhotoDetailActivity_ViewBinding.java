/*
 * Connects a GymPhotoDetailActivity to its layout. The constructor looks up the pager, name,
 * indicator and introduce views by id and stores them in the activity's fields. It also attaches a
 * debounced click listener to the back layout that calls onViewClicked. unbind undoes both steps,
 * and it can succeed only once per binding.
 */
package com.beltavex.archeryplus.discover.gym;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GymPhotoDetailActivity_ViewBinding implements Unbinder {
    private GymPhotoDetailActivity target;
    private View view7f09014e;

    public GymPhotoDetailActivity_ViewBinding(GymPhotoDetailActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public GymPhotoDetailActivity_ViewBinding(final GymPhotoDetailActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'viewPager'", ViewPager.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
        target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
        this.view7f09014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GymPhotoDetailActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here instead of clearing the
            // fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.name = null;
        target.indicator = null;
        target.introduce = null;
        // Removing the listener breaks the back view's link to the activity, which the anonymous
        // listener captured.
        this.view7f09014e.setOnClickListener(null);
        this.view7f09014e = null;
    }
}
