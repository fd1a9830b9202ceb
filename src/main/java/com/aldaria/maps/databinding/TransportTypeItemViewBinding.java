/*
 * Declares the data-binding API for transport_type_item_view: a root ConstraintLayout, a text view
 * and an icon view, plus bindable title and drawable values whose setters a subclass implements.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. They substitute DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.aldaria.maps.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;

public abstract class TransportTypeItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView textOption;

  @NonNull
  public final ImageView transportTypeIcon;

  @Bindable
  protected String mTitle;

  /**
   * Holds a Drawable object, not a resource id, so callers resolve the image before setting it.
   */
  @Bindable
  protected Drawable mDrawable;

  /**
   * Receives the views a subclass has located; _localFieldCount is how many observable fields the
   * base class tracks.
   */
  protected TransportTypeItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraint, TextView textOption,
      ImageView transportTypeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.textOption = textOption;
    this.transportTypeIcon = transportTypeIcon;
  }

  /**
   * getTitle below only reads mTitle, so it reflects whatever the subclass setter stored, not the
   * text shown in textOption.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDrawable(@Nullable Drawable drawable);

  @Nullable
  public Drawable getDrawable() {
    // Returns the stored Drawable, not the one currently shown by transportTypeIcon.
    return mDrawable;
  }

  @NonNull
  public static TransportTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TransportTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransportTypeItemViewBinding>inflateInternal(inflater, R.layout.transport_type_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TransportTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TransportTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.<TransportTypeItemViewBinding>inflateInternal(inflater, R.layout.transport_type_item_view, null, false, component);
  }

  @NonNull
  public static TransportTypeItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TransportTypeItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (TransportTypeItemViewBinding)bind(component, view, R.layout.transport_type_item_view);
  }
}
