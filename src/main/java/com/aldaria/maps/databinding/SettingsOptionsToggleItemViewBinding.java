/*
 * Declares the data-binding API for settings_options_toggle_item_view: three view references and
 * bindable title, subtitle and isCheck values whose setters a subclass implements. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. They substitute DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.aldaria.maps.R;

public abstract class SettingsOptionsToggleItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View initialDivider;

  @NonNull
  public final SwitchMaterial switchItem;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * Boxed so it can be null; the shown subclass turns null into false before it sets the switch's
   * checked state.
   */
  @Bindable
  protected Boolean mIsCheck;

  /**
   * The shown subclass passes 0 for _localFieldCount, since none of these values is an observable
   * field.
   */
  protected SettingsOptionsToggleItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, View initialDivider,
      SwitchMaterial switchItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.initialDivider = initialDivider;
    this.switchItem = switchItem;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  /**
   * Like the other setters in the shown subclass, it records the value and schedules a rebind; the
   * switch changes on the next binding pass.
   */
  public abstract void setIsCheck(@Nullable Boolean isCheck);

  @Nullable
  public Boolean getIsCheck() {
    // Returns the last value set through setIsCheck; nothing here copies the user's toggling of
    // switchItem back into it.
    return mIsCheck;
  }

  @NonNull
  public static SettingsOptionsToggleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsOptionsToggleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsOptionsToggleItemViewBinding>inflateInternal(inflater, R.layout.settings_options_toggle_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsOptionsToggleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsOptionsToggleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.<SettingsOptionsToggleItemViewBinding>inflateInternal(inflater, R.layout.settings_options_toggle_item_view, null, false, component);
  }

  @NonNull
  public static SettingsOptionsToggleItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingsOptionsToggleItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (SettingsOptionsToggleItemViewBinding)bind(component, view, R.layout.settings_options_toggle_item_view);
  }
}
