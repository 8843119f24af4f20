/*
 * ButterKnife binder for ArenaChallengeUserWindow. It finds seven views by id in the given source
 * view and writes them into the popup's package-visible fields, with no click handlers. unbind
 * nulls those same fields and throws if it is called a second time.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ArenaChallengeUserWindow_ViewBinding implements Unbinder {
  private ArenaChallengeUserWindow target;

  @UiThread
  public ArenaChallengeUserWindow_ViewBinding(ArenaChallengeUserWindow target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // of another type.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.unlike = Utils.findRequiredViewAsType(source, R.id.unlike, "field 'unlike'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenaChallengeUserWindow target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call is detected.
    this.target = null;

    target.count = null;
    target.type = null;
    target.head = null;
    target.username = null;
    target.unlike = null;
    target.like = null;
    target.recyclerView = null;
  }
}
