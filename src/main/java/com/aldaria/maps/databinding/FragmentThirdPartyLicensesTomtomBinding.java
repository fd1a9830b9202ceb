/*
 * Binds the fragment_third_party_licenses_tomtom layout, which exposes no views and no variables
 * to code. The static factories only inflate or bind that layout and return the typed binding.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;

/**
 * Binding for the TomTom licenses screen; it has only static text.
 */
public abstract class FragmentThirdPartyLicensesTomtomBinding extends ViewDataBinding {
  /**
   * With no views or variables, the constructor just passes its arguments to the base class.
   */
  protected FragmentThirdPartyLicensesTomtomBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentThirdPartyLicensesTomtomBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentThirdPartyLicensesTomtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdPartyLicensesTomtomBinding>inflateInternal(inflater, R.layout.fragment_third_party_licenses_tomtom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdPartyLicensesTomtomBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a call with a null parent and attach false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentThirdPartyLicensesTomtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdPartyLicensesTomtomBinding>inflateInternal(inflater, R.layout.fragment_third_party_licenses_tomtom, null, false, component);
  }

  @NonNull
  public static FragmentThirdPartyLicensesTomtomBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_third_party_licenses_tomtom hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentThirdPartyLicensesTomtomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentThirdPartyLicensesTomtomBinding)bind(component, view, R.layout.fragment_third_party_licenses_tomtom);
  }
}
