/*
 * Connects a SimpleDialog to the views it reads: the title and content text, the confirm and
 * cancel buttons, and the title row, all of which must exist under the source view. Clicks on
 * confirm and cancel both go to onClick, which separates them by id. The binding keeps those two
 * views so unbind() can remove their listeners after nulling the target's fields.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  private View view2131297247;

  private View view2131297200;

  /**
   * The default source is the dialog window's decor view.
   */
  public SimpleDialog_ViewBinding(SimpleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.confirm, "field 'tvConfirm'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.cancle, "field 'tvCancle'", TextView.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title row is bound too, because setTitle hides or shows the whole row and not only its
    // text.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfirm = null;
    target.tvCancle = null;
    target.titleLayout = null;

    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
