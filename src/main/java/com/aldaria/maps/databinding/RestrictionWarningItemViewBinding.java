package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;

/**
 * Base for one restriction row pairing a name with its value; the layout has no variables.
 */
public abstract class RestrictionWarningItemViewBinding extends ViewDataBinding {
  /**
   * Both TextViews are non-null. With no layout variables, callers must fill them directly.
   */
  @NonNull
  public final TextView restrictionName;

  @NonNull
  public final TextView restrictionValue;

  protected RestrictionWarningItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView restrictionName, TextView restrictionValue) {
    // The Impl passes 0 because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.restrictionName = restrictionName;
    this.restrictionValue = restrictionValue;
  }

  @NonNull
  public static RestrictionWarningItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and delegates to the Object-typed overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RestrictionWarningItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RestrictionWarningItemViewBinding>inflateInternal(inflater, R.layout.restriction_warning_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static RestrictionWarningItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RestrictionWarningItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() itself.
    return ViewDataBinding.<RestrictionWarningItemViewBinding>inflateInternal(inflater, R.layout.restriction_warning_item_view, null, false, component);
  }

  @NonNull
  public static RestrictionWarningItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RestrictionWarningItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a restriction_warning_item_view layout.
    return (RestrictionWarningItemViewBinding)bind(component, view, R.layout.restriction_warning_item_view);
  }
}
