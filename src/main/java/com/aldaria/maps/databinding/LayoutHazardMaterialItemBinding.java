package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;

/**
 * Binding for one hazardous material chip; the view holder sets its text and colours.
 */
public abstract class LayoutHazardMaterialItemBinding extends ViewDataBinding {
  /**
   * No layout variable feeds defaultBtn, so setVariable cannot change it; callers set its text and
   * colours on the view directly.
   */
  @NonNull
  public final Button defaultBtn;

  protected LayoutHazardMaterialItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button defaultBtn) {
    // The Impl passes 0 here because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultBtn = defaultBtn;
  }

  @NonNull
  public static LayoutHazardMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and delegates to the Object-typed overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutHazardMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHazardMaterialItemBinding>inflateInternal(inflater, R.layout.layout_hazard_material_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHazardMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutHazardMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller attaches getRoot() itself.
    return ViewDataBinding.<LayoutHazardMaterialItemBinding>inflateInternal(inflater, R.layout.layout_hazard_material_item, null, false, component);
  }

  @NonNull
  public static LayoutHazardMaterialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutHazardMaterialItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout_hazard_material_item layout.
    return (LayoutHazardMaterialItemBinding)bind(component, view, R.layout.layout_hazard_material_item);
  }
}
