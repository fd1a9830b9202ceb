/*
 * Declares the typed view holder for fragment_navigation_options: a text view, a back button, a
 * RecyclerView and a Material switch, plus a bindable NavigationOptionsFragment variable that the
 * layout's click expressions call into. The subclass implements setFragment and wires the
 * listeners, so a fragment must be set before those taps have any effect. Inflate overloads go
 * through ViewDataBinding.inflateInternal with the layout id, and bind overloads attach to an
 * existing tree. Those without a component default to DataBindingUtil.getDefaultComponent().
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.aldaria.maps.R;
import com.aldaria.maps.ui.fragment.NavigationOptionsFragment;

/**
 * Binding for the navigation options screen. Back calls goBack and a tap on the restricted-ways
 * switch calls setRestrictedWaysButton on the fragment variable.
 */
public abstract class FragmentNavigationOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertContent;

  @NonNull
  public final Button backButton;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvNavigations;

  /**
   * A tap on this switch is routed to the fragment as a click rather than a checked-change event,
   * so toggling it from code does not reach the fragment through this binding.
   */
  @NonNull
  public final SwitchMaterial switchItemRestrictedWays;

  /**
   * Both click handlers read this at click time, and taps are ignored while it is null.
   */
  @Bindable
  protected NavigationOptionsFragment mFragment;

  protected FragmentNavigationOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alertContent, Button backButton, RecyclerView rvNavigations,
      SwitchMaterial switchItemRestrictedWays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContent = alertContent;
    this.backButton = backButton;
    this.rvNavigations = rvNavigations;
    this.switchItemRestrictedWays = switchItemRestrictedWays;
  }

  /**
   * Implementations keep the value, flag it dirty, notify observers of BR.fragment and schedule a
   * rebind.
   */
  public abstract void setFragment(@Nullable NavigationOptionsFragment fragment);

  @Nullable
  public NavigationOptionsFragment getFragment() {
    // Null until setFragment is called with a value.
    return mFragment;
  }

  @NonNull
  public static FragmentNavigationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNavigationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id for inflation with a parent.
    return ViewDataBinding.<FragmentNavigationOptionsBinding>inflateInternal(inflater, R.layout.fragment_navigation_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavigationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNavigationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNavigationOptionsBinding>inflateInternal(inflater, R.layout.fragment_navigation_options, null, false, component);
  }

  @NonNull
  public static FragmentNavigationOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNavigationOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding found for this view and layout id to this type.
    return (FragmentNavigationOptionsBinding)bind(component, view, R.layout.fragment_navigation_options);
  }
}
