package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;

/**
 * Binding for one alternative route; its toggle shows the route's ETA and selection.
 */
public abstract class AlternativeRouteItemViewBinding extends ViewDataBinding {
  /**
   * This is the only child view; the FrameLayout root is not exposed.
   */
  @NonNull
  public final ToggleButton alternativeEta;

  protected AlternativeRouteItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton alternativeEta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternativeEta = alternativeEta;
  }

  @NonNull
  public static AlternativeRouteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AlternativeRouteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root still supplies layout params when attachToRoot is false.
    return ViewDataBinding.<AlternativeRouteItemViewBinding>inflateInternal(inflater, R.layout.alternative_route_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static AlternativeRouteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item's layout_ attributes get no layout params until it is added to a
    // list.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AlternativeRouteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlternativeRouteItemViewBinding>inflateInternal(inflater, R.layout.alternative_route_item_view, null, false, component);
  }

  @NonNull
  public static AlternativeRouteItemViewBinding bind(@NonNull View view) {
    // view must be the root of alternative_route_item_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AlternativeRouteItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlternativeRouteItemViewBinding)bind(component, view, R.layout.alternative_route_item_view);
  }
}
