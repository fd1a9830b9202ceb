/*
 * Exposes the Back button and plate EditText of R.layout.fragment_license_plate_restriction
 * together with a bindable LicensePlateRestrictionFragment. The protected constructor stores views
 * a subclass has already located; setFragment is left to that subclass, while getFragment returns
 * whatever it stored. The static inflate overloads end in ViewDataBinding.inflateInternal and the
 * bind overloads in ViewDataBinding.bind with this layout id, and overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;
import com.aldaria.maps.ui.fragment.LicensePlateRestrictionFragment;

/**
 * Binding for the license plate screen; Back calls the fragment's goBack.
 */
public abstract class FragmentLicensePlateRestrictionBinding extends ViewDataBinding {
  /**
   * Set once at construction; the subclass attaches its click listener to it.
   */
  @NonNull
  public final Button backButton;

  /**
   * This binding writes no text and sets no listener on it.
   */
  @NonNull
  public final EditText licensePlaceEditText;

  /**
   * Null until setFragment stores a fragment; the Back handler reads it at click time.
   */
  @Bindable
  protected LicensePlateRestrictionFragment mFragment;

  /**
   * Parameters are in alphabetical field order, not layout order.
   */
  protected FragmentLicensePlateRestrictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, EditText licensePlaceEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.licensePlaceEditText = licensePlaceEditText;
  }

  /**
   * Implementations store the fragment for the Back button's click handler.
   */
  public abstract void setFragment(@Nullable LicensePlateRestrictionFragment fragment);

  @Nullable
  public LicensePlateRestrictionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentLicensePlateRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLicensePlateRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLicensePlateRestrictionBinding>inflateInternal(inflater, R.layout.fragment_license_plate_restriction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLicensePlateRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLicensePlateRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLicensePlateRestrictionBinding>inflateInternal(inflater, R.layout.fragment_license_plate_restriction, null, false, component);
  }

  @NonNull
  public static FragmentLicensePlateRestrictionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLicensePlateRestrictionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library maps this layout id to this binding type.
    return (FragmentLicensePlateRestrictionBinding)bind(component, view, R.layout.fragment_license_plate_restriction);
  }
}
