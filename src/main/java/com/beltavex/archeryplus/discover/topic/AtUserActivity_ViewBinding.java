/*
 * Looks up six views in the at-user screen's layout and stores them in the activity's fields, then
 * clears those fields again in unbind. The one-argument constructor searches from the window's
 * decor view, while the two-argument one can search from any root. Every lookup is required, so a
 * missing id or a view of the wrong type makes construction fail instead of leaving a null field.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

import me.yokeyword.indexablerv.IndexableLayout;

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
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.indexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'indexLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    AtUserActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.root = null;
    target.editText = null;
    target.complete = null;
    target.cancel = null;
    target.indexLayout = null;
  }
}
