/*
 * Exposes the switch of the layout_navigation_options_item layout and holds the row model it
 * binds. Callers inflate or bind through the static methods, each of which ends in the base
 * class's inflateInternal or bind with this layout id. They then hand in a model through
 * setDefaultItemSelectedModel. On the next binding pass the subclass copies the model's text and
 * checked state into the switch.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.aldaria.maps.R;
import com.aldaria.maps.models.DefaultItemSelectedModel;

/**
 * Binding for one navigation option row: the switch shows defaultItemSelectedModel.item and is
 * checked from defaultItemSelectedModel.isChecked.
 */
public abstract class LayoutNavigationOptionsItemBinding extends ViewDataBinding {
  /**
   * Both the text and the checked state are written to this one view; it is non-null once
   * constructed.
   */
  @NonNull
  public final SwitchMaterial switchItem;

  /**
   * Bindable, so the subclass can report changes with notifyPropertyChanged. Null is allowed and
   * shows an unchecked switch with null text.
   */
  @Bindable
  protected DefaultItemSelectedModel mDefaultItemSelectedModel;

  protected LayoutNavigationOptionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial switchItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchItem = switchItem;
  }

  /**
   * The subclass's version also flags a rebind; assigning the field directly would leave the
   * switch showing the old model.
   */
  public abstract void setDefaultItemSelectedModel(@Nullable DefaultItemSelectedModel defaultItemSelectedModel);

  @Nullable
  public DefaultItemSelectedModel getDefaultItemSelectedModel() {
    return mDefaultItemSelectedModel;
  }

  /**
   * Passes the default binding component; attachToRoot decides whether the row is added to root or
   * only takes its layout params.
   */
  @NonNull
  public static LayoutNavigationOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_navigation_options_item and casts the result to this type.
    return ViewDataBinding.<LayoutNavigationOptionsItemBinding>inflateInternal(inflater, R.layout.layout_navigation_options_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned detached and without parent layout params.
    return ViewDataBinding.<LayoutNavigationOptionsItemBinding>inflateInternal(inflater, R.layout.layout_navigation_options_item, null, false, component);
  }

  @NonNull
  public static LayoutNavigationOptionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutNavigationOptionsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_navigation_options_item.
    return (LayoutNavigationOptionsItemBinding)bind(component, view, R.layout.layout_navigation_options_item);
  }
}
