/*
 * Connects TrainRecordDetailActivity's view fields to views looked up by id under a root view, and
 * sends clicks on four of those views to the activity's single onViewClicked(View). The
 * constructor does every lookup and attaches every listener at once, so the layout must already be
 * inflated under the root. unbind reverses this: it nulls each field and detaches each listener.
 * The four click views are kept in this class only so unbind can reach them again, and one
 * instance can be unbound once.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.ColoumChart;
import com.beltavex.archeryplus.widget.HashChart;
import com.beltavex.archeryplus.widget.LineChart;

public class TrainRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TrainRecordDetailActivity target;

  /**
   * These four are held only so unbind can remove their click listeners. setting has no activity
   * field, so this is the only reference to it here.
   */
  private View backClick;
  private View completeClick;
  private View shareClick;
  private View settingClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs or the required lookups fail.
   */
  public TrainRecordDetailActivity_ViewBinding(TrainRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. findRequiredView throws IllegalStateException quoting
   * the description if an id is absent, and castView throws if the view is not of the expected
   * class.
   */
  public TrainRecordDetailActivity_ViewBinding(final TrainRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // back is both stored in a field and made clickable, so it is found once with findRequiredView
    // and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable it posts to
    // the view has run. The listener captures the final target parameter and passes on the clicked
    // view, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.trainType = Utils.findRequiredViewAsType(source, R.id.train_type, "field 'trainType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvBow = Utils.findRequiredViewAsType(source, R.id.bow, "field 'tvBow'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'tvDistance'", TextView.class);
    target.tvRoundInfo = Utils.findRequiredViewAsType(source, R.id.round_info, "field 'tvRoundInfo'", TextView.class);
    target.tvTargetArrow = Utils.findRequiredViewAsType(source, R.id.tv_target_arrow, "field 'tvTargetArrow'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'tvTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // complete, share and setting follow the same pattern as back, and all reach the one
    // onViewClicked(View), which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.coloumChart = Utils.findRequiredViewAsType(source, R.id.coloumChart, "field 'coloumChart'", ColoumChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This assigns the activity's own CheckBox field named target, not this binding's target
    // reference.
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", CheckBox.class);
    target.hashChart = Utils.findRequiredViewAsType(source, R.id.hash_chart, "field 'hashChart'", HashChart.class);
    // tvArrowZushu, the twelve tvArrow views and the two sum views are all required, so a layout
    // lacking any of these ids fails the whole bind here.
    target.tvArrowZushu = Utils.findRequiredViewAsType(source, R.id.tv_arrow_zushu, "field 'tvArrowZushu'", TextView.class);
    target.tvArrow1 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_1, "field 'tvArrow1'", TextView.class);
    target.tvArrow2 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_2, "field 'tvArrow2'", TextView.class);
    target.tvArrow3 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_3, "field 'tvArrow3'", TextView.class);
    target.tvArrow4 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_4, "field 'tvArrow4'", TextView.class);
    target.tvArrow5 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_5, "field 'tvArrow5'", TextView.class);
    target.tvArrow6 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_6, "field 'tvArrow6'", TextView.class);
    target.tvArrow7 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_7, "field 'tvArrow7'", TextView.class);
    target.tvArrow8 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_8, "field 'tvArrow8'", TextView.class);
    target.tvArrow9 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_9, "field 'tvArrow9'", TextView.class);
    target.tvArrow10 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_10, "field 'tvArrow10'", TextView.class);
    target.tvArrow11 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_11, "field 'tvArrow11'", TextView.class);
    target.tvArrow12 = Utils.findRequiredViewAsType(source, R.id.tv_arrow_12, "field 'tvArrow12'", TextView.class);
    target.tvArrowSumHe = Utils.findRequiredViewAsType(source, R.id.tv_arrow_sum_he, "field 'tvArrowSumHe'", TextView.class);
    target.tvArrowSumZhong = Utils.findRequiredViewAsType(source, R.id.tv_arrow_sum_zhong, "field 'tvArrowSumZhong'", TextView.class);
    target.tblayout = Utils.findRequiredViewAsType(source, R.id.tblayout, "field 'tblayout'", TableLayout.class);
    // The tm views from tmX down to tmAverage are bound one by one. Adding another needs a line
    // here and a matching null in unbind.
    target.tmX = Utils.findRequiredViewAsType(source, R.id.tm_x, "field 'tmX'", TextView.class);
    target.tmX10 = Utils.findRequiredViewAsType(source, R.id.tm_x_10, "field 'tmX10'", TextView.class);
    target.tm9 = Utils.findRequiredViewAsType(source, R.id.tm_9, "field 'tm9'", TextView.class);
    target.tm8 = Utils.findRequiredViewAsType(source, R.id.tm_8, "field 'tm8'", TextView.class);
    target.tm7 = Utils.findRequiredViewAsType(source, R.id.tm_7, "field 'tm7'", TextView.class);
    target.tm6 = Utils.findRequiredViewAsType(source, R.id.tm_6, "field 'tm6'", TextView.class);
    target.tm5 = Utils.findRequiredViewAsType(source, R.id.tm_5, "field 'tm5'", TextView.class);
    target.tm4 = Utils.findRequiredViewAsType(source, R.id.tm_4, "field 'tm4'", TextView.class);
    target.tm3 = Utils.findRequiredViewAsType(source, R.id.tm_3, "field 'tm3'", TextView.class);
    target.tm2 = Utils.findRequiredViewAsType(source, R.id.tm_2, "field 'tm2'", TextView.class);
    target.tm1 = Utils.findRequiredViewAsType(source, R.id.tm_1, "field 'tm1'", TextView.class);
    target.tmM = Utils.findRequiredViewAsType(source, R.id.tm_m, "field 'tmM'", TextView.class);
    target.tmCheck = Utils.findRequiredViewAsType(source, R.id.tm_check, "field 'tmCheck'", TextView.class);
    target.tmAverage = Utils.findRequiredViewAsType(source, R.id.tm_average, "field 'tmAverage'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.netScrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvShuju = Utils.findRequiredViewAsType(source, R.id.tv_shuju, "field 'tvShuju'", TextView.class);
    target.lltargetArrow = Utils.findRequiredViewAsType(source, R.id.ll_target_arrow, "field 'lltargetArrow'", LinearLayout.class);
    // setting is wired for clicks only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method still
    // has it while a repeated call sees null and throws.
    TrainRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the view tree.
    target.back = null;
    target.title = null;
    target.trainType = null;
    target.tvDate = null;
    target.tvBow = null;
    target.tvDistance = null;
    target.tvRoundInfo = null;
    target.tvTargetArrow = null;
    target.tvTotal = null;
    target.recyclerView = null;
    target.complete = null;
    target.coloumChart = null;
    target.lineChart = null;
    target.pieChart = null;
    target.share = null;
    target.target = null;
    target.hashChart = null;
    target.tvArrowZushu = null;
    target.tvArrow1 = null;
    target.tvArrow2 = null;
    target.tvArrow3 = null;
    target.tvArrow4 = null;
    target.tvArrow5 = null;
    target.tvArrow6 = null;
    target.tvArrow7 = null;
    target.tvArrow8 = null;
    target.tvArrow9 = null;
    target.tvArrow10 = null;
    target.tvArrow11 = null;
    target.tvArrow12 = null;
    target.tvArrowSumHe = null;
    target.tvArrowSumZhong = null;
    target.tblayout = null;
    target.tmX = null;
    target.tmX10 = null;
    target.tm9 = null;
    target.tm8 = null;
    target.tm7 = null;
    target.tm6 = null;
    target.tm5 = null;
    target.tm4 = null;
    target.tm3 = null;
    target.tm2 = null;
    target.tm1 = null;
    target.tmM = null;
    target.tmCheck = null;
    target.tmAverage = null;
    target.nestedScrollView = null;
    target.tvShuju = null;
    target.lltargetArrow = null;

    // Each anonymous listener captures the activity, so removing them keeps a view that outlives
    // this call from holding the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    completeClick.setOnClickListener(null);
    completeClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
  }
}
