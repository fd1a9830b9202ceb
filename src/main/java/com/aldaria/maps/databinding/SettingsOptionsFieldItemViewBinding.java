/*
 * Declares the data-binding API for settings_options_field_item_view: five view references plus
 * two bindable strings, title and subtitle, whose setters a subclass implements. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.aldaria.maps.R;

public abstract class SettingsOptionsFieldItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View initialDivider;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Written by the subclass setter; getTitle returns this stored value, not the text currently
   * shown in textTitle.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the shown subclass
   * passes 0.
   */
  protected SettingsOptionsFieldItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, View initialDivider, ImageView leftArrow,
      MaterialTextView textSubtitle, MaterialTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.initialDivider = initialDivider;
    this.leftArrow = leftArrow;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  /**
   * The shown implementation stores the value, sets a dirty bit and requests a rebind, so the text
   * view changes on the next binding pass rather than at once.
   */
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

  @NonNull
  public static SettingsOptionsFieldItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsOptionsFieldItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding that data binding creates for this layout id.
    return ViewDataBinding.<SettingsOptionsFieldItemViewBinding>inflateInternal(inflater, R.layout.settings_options_field_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsOptionsFieldItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsOptionsFieldItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<SettingsOptionsFieldItemViewBinding>inflateInternal(inflater, R.layout.settings_options_field_item_view, null, false, component);
  }

  @NonNull
  public static SettingsOptionsFieldItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SettingsOptionsFieldItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; bind(component, view, layoutId) builds the
    // binding for that layout id.
    return (SettingsOptionsFieldItemViewBinding)bind(component, view, R.layout.settings_options_field_item_view);
  }
}
