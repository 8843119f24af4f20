/*
 * Connects the layout of NameAuthenActivity to its fields and click handler. The constructor finds
 * each required view in the given root, which is the window's decor view by default, and assigns
 * it to the activity's fields. It also routes clicks on commit and back to onClick through
 * debouncing listeners. unbind reverses this by clearing the fields and both listeners.
 */
package com.beltavex.archeryplus.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class NameAuthenActivity_ViewBinding implements Unbinder {
  private NameAuthenActivity target;

  private View commitClickView;
  private View backClickView;

  public NameAuthenActivity_ViewBinding(NameAuthenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameAuthenActivity_ViewBinding(final NameAuthenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the description
    // string names the field in that error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvHasAuth = Utils.findRequiredViewAsType(source, R.id.tv_hasauth, "field 'tvHasAuth'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_cardid = Utils.findRequiredViewAsType(source, R.id.tv_cardid, "field 'tv_cardid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    // The commit view is kept so unbind can still detach its listener after the activity's field
    // has been cleared.
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NameAuthenActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_name = null;
    target.tvHasAuth = null;
    target.et_number = null;
    target.tv_cardid = null;
    target.commit = null;

    commitClickView.setOnClickListener(null);
    commitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
