/*
 * Declares the typed view holder for the fragment_location_explained layout, exposing its two
 * buttons as final fields that the constructor fills once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads attach to an
 * existing view tree instead of inflating a new one. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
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
 * Binding for the location explanation sheet; the fragment sets the button listeners itself.
 */
public abstract class FragmentLocationExplainedBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button denyButton;

  /**
   * Takes the buttons already found in the inflated tree from the subclass, so the fields are set
   * before any caller can read them.
   */
  protected FragmentLocationExplainedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, Button denyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.denyButton = denyButton;
  }

  @NonNull
  public static FragmentLocationExplainedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the returned binding's root
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationExplainedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationExplainedBinding>inflateInternal(inflater, R.layout.fragment_location_explained, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationExplainedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationExplainedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationExplainedBinding>inflateInternal(inflater, R.layout.fragment_location_explained, null, false, component);
  }

  @NonNull
  public static FragmentLocationExplainedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLocationExplainedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view under this layout id and narrows it to this type.
    return (FragmentLocationExplainedBinding)bind(component, view, R.layout.fragment_location_explained);
  }
}
