/*
 * Binds the six view fields of InputPasswordDialog to views found under a root view and routes
 * clicks on the cancel and confirm views to onViewClicked. Only those two views get listeners, so
 * they are the only views kept in fields for unbind to clear. unbind nulls every bound field,
 * removes both listeners, and can run only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class InputPasswordDialog_ViewBinding implements Unbinder {
  private InputPasswordDialog target;

  private View cancleClickView;
  private View confirmClickView;

  public InputPasswordDialog_ViewBinding(InputPasswordDialog target) {
    // Uses the window's decor view as the search root, which works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public InputPasswordDialog_ViewBinding(final InputPasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so a
    // layout that drops one of these ids fails when binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another
    // debounced click, before the next main-loop pass, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InputPasswordDialog target = this.target;
    // Clearing target first makes any repeated unbind throw instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.cancle = null;
    target.etPassword = null;
    target.line = null;
    target.confirm = null;

    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
