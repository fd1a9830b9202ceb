/*
 * Exposes the controls of the truck settings form as final fields. These are two unit spinners,
 * five text inputs, truck and tractor buttons, an alert text, a scroll container and a confirm
 * button. It also holds the truck settings fragment as a variable. The static inflate and bind
 * factories create instances against R.layout.fragment_truck_settings, and the concrete subclass
 * resolves each view and passes it to the constructor.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.aldaria.maps.R;
import com.aldaria.maps.ui.fragment.TruckSettingsFragment;

/**
 * Binding for the truck settings form. The fragment sets every listener itself, so the fragment
 * variable is held but no view uses it.
 */
public abstract class FragmentTruckSettingsBinding extends ViewDataBinding {
  /**
   * Twelve view references, each set once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView alertContent;

  @NonNull
  public final Button button;

  @NonNull
  public final Spinner distanceUnitSpinner;

  @NonNull
  public final TextInputEditText height;

  @NonNull
  public final TextInputEditText limitedWeight;

  @NonNull
  public final ScrollView scrollContext;

  @NonNull
  public final MaterialButton tractorBtn;

  @NonNull
  public final TextInputEditText trailersCount;

  @NonNull
  public final MaterialButton truckBtn;

  @NonNull
  public final TextInputEditText weightPerAxle;

  @NonNull
  public final Spinner weightUnitSpinner;

  @NonNull
  public final TextInputEditText width;

  /**
   * Null until setFragment runs; only stored here, as no view reads it.
   */
  @Bindable
  protected TruckSettingsFragment mFragment;

  /**
   * View parameters are in alphabetical order of field name, so the subclass must map its slots to
   * this order.
   */
  protected FragmentTruckSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertContent, Button button, Spinner distanceUnitSpinner, TextInputEditText height,
      TextInputEditText limitedWeight, ScrollView scrollContext, MaterialButton tractorBtn,
      TextInputEditText trailersCount, MaterialButton truckBtn, TextInputEditText weightPerAxle,
      Spinner weightUnitSpinner, TextInputEditText width) {
    // _localFieldCount is passed through unchanged; the view fields are assigned only after the
    // base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContent = alertContent;
    this.button = button;
    this.distanceUnitSpinner = distanceUnitSpinner;
    this.height = height;
    this.limitedWeight = limitedWeight;
    this.scrollContext = scrollContext;
    this.tractorBtn = tractorBtn;
    this.trailersCount = trailersCount;
    this.truckBtn = truckBtn;
    this.weightPerAxle = weightPerAxle;
    this.weightUnitSpinner = weightUnitSpinner;
    this.width = width;
  }

  public abstract void setFragment(@Nullable TruckSettingsFragment fragment);

  @Nullable
  public TruckSettingsFragment getFragment() {
    // Returns the value last passed to setFragment, or null before the first call.
    return mFragment;
  }

  @NonNull
  public static FragmentTruckSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTruckSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTruckSettingsBinding>inflateInternal(inflater, R.layout.fragment_truck_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTruckSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a call with a null parent and attach false, so the returned root is detached and the
    // caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTruckSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTruckSettingsBinding>inflateInternal(inflater, R.layout.fragment_truck_settings, null, false, component);
  }

  @NonNull
  public static FragmentTruckSettingsBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_truck_settings hierarchy for the base class to
    // return this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTruckSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.fragment_truck_settings.
    return (FragmentTruckSettingsBinding)bind(component, view, R.layout.fragment_truck_settings);
  }
}
