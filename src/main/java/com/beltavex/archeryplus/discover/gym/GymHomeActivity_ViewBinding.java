/*
 * Connects GymHomeActivity to its layout. The constructor assigns the four views the activity
 * reads, and it routes clicks on four other views to target.onClick, which tells them apart by id.
 * unbind reverses both steps. Click listeners are ButterKnife DebouncingOnClickListener instances,
 * which ignore clicks that follow one another too quickly. The clickable views are kept in fields
 * only so that unbind can detach their listeners.
 */
package com.beltavex.archeryplus.discover.gym;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GymHomeActivity_ViewBinding implements Unbinder {
  private GymHomeActivity target;

  private View view2131297313;

  private View view2131296588;

  private View view2131298447;

  private View view2131298467;

  @UiThread
  public GymHomeActivity_ViewBinding(GymHomeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GymHomeActivity_ViewBinding(final GymHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.gymhead = Utils.findRequiredViewAsType(source, R.id.gymhead, "field 'gymhead'", ImageView.class);
    target.gymname = Utils.findRequiredViewAsType(source, R.id.gymname, "field 'gymname'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Every clickable view uses the same target method, so adding a view here needs a matching
    // case in onClick.
    view = Utils.findRequiredView(source, R.id.gym_layout, "method 'onClick'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view2131298447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onClick'");
    view2131298467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GymHomeActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.background = null;
    target.gymhead = null;
    target.gymname = null;
    target.recyclerView = null;

    // Removing each listener drops the view's reference to the target.
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131298447.setOnClickListener(null);
    view2131298447 = null;
    view2131298467.setOnClickListener(null);
    view2131298467 = null;
  }
}
