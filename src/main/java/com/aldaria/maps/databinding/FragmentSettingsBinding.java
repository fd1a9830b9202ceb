/*
 * Exposes the views of the fragment_settings layout that code needs as final fields: a confirm
 * button, two recycler lists and a version label. It also holds the fragment and view model
 * variables. Instances come only from the static inflate and bind factories, and each of them ends
 * in a ViewDataBinding helper called with R.layout.fragment_settings. The concrete subclass
 * resolves the views, passes them to the constructor and implements both setters.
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

import com.aldaria.maps.R;
import com.aldaria.maps.ui.fragment.SettingsFragment;
import com.aldaria.maps.ui.viewmodel.SettingsViewModel;

/**
 * Binding for the settings screen; the save button calls the fragment's confirmConfiguration.
 * The viewModel variable is held but no view uses it.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * The four view references are set once by the constructor from the subclass's lookup and stay
   * fixed for the life of the binding.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView settingsOptionsRecycler;

  @NonNull
  public final RecyclerView transportTypeRecycler;

  @NonNull
  public final TextView tvVersion;

  /**
   * Written only through the abstract setters, so the subclass can decide whether a change marks
   * the binding dirty; null until the setter runs.
   */
  @Bindable
  protected SettingsFragment mFragment;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views arrive already resolved from the inflated tree.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, RecyclerView settingsOptionsRecycler,
      RecyclerView transportTypeRecycler, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.settingsOptionsRecycler = settingsOptionsRecycler;
    this.transportTypeRecycler = transportTypeRecycler;
    this.tvVersion = tvVersion;
  }

  public abstract void setFragment(@Nullable SettingsFragment fragment);

  @Nullable
  public SettingsFragment getFragment() {
    // Returns the value last passed to setFragment, or null before the first call.
    return mFragment;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was
    // installed there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a call with a null parent and attach false, so the returned root is detached and the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_settings hierarchy for the base class to build and
    // return this layout's binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
