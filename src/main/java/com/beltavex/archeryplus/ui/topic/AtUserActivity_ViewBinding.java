/*
 * Fills six view fields of AtUserActivity by id from the given root and clears them in unbind. No
 * listeners are attached, so complete and cancel are bound but get no click handling here. The
 * binding keeps only the target, and a second unbind throws IllegalStateException. The
 * one-argument constructor searches the window's decor view, which holds the views only after the
 * content view is set.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class AtUserActivity_ViewBinding implements Unbinder {
  private AtUserActivity target;

  public AtUserActivity_ViewBinding(AtUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtUserActivity_ViewBinding(AtUserActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    // A missing view, or one of another class, throws IllegalStateException naming the quoted
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyalerview, "field 'recyclerView'", RecyclerView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    AtUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.root = null;
    target.editText = null;
    target.recyclerView = null;
    target.complete = null;
    target.cancel = null;
  }
}
