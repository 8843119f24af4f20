/*
 * Binding class for the activity_simulation_list layout. It exposes the layout's seven id-bearing
 * views as final fields and offers static factories to inflate the layout or bind an existing
 * view. Each overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent(). Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_simulation_list. bind hands the view to
 * ViewDataBinding's own bind together with that same layout id.
 */
package com.beltavex.archeryplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;

public abstract class ActivitySimulationListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bow;

  @NonNull
  public final LinearLayout bowLayout;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView history;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView switchBow;

  /**
   * A subclass passes the views it found, in this parameter order. _localFieldCount is the number
   * of observable fields the binding tracks.
   */
  protected ActivitySimulationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bow, LinearLayout bowLayout, TextView exit, TextView history,
      RecyclerView recyclerView, RelativeLayout rlTop, ImageView switchBow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bow = bow;
    this.bowLayout = bowLayout;
    this.exit = exit;
    this.history = history;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.switchBow = switchBow;
  }

  @NonNull
  public static ActivitySimulationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySimulationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySimulationListBinding>inflateInternal(inflater, R.layout.activity_simulation_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimulationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySimulationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is neither attached nor given a parent's
    // layout parameters.
    return ViewDataBinding.<ActivitySimulationListBinding>inflateInternal(inflater, R.layout.activity_simulation_list, null, false, component);
  }

  public static ActivitySimulationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySimulationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id. Its result is cast to this class.
    return (ActivitySimulationListBinding)bind(component, view, R.layout.activity_simulation_list);
  }
}
