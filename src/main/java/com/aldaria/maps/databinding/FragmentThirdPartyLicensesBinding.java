package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;
import com.aldaria.maps.ui.fragment.ThirdPartyLicensesFragment;

/**
 * Binding for the third-party licenses screen. Back calls onBackPressed and the copyright button
 * calls openBrowserCopyRight on the fragment variable.
 */
public abstract class FragmentThirdPartyLicensesBinding extends ViewDataBinding {
  /**
   * Both buttons are assigned once by the constructor from the subclass's view lookup and are
   * never reassigned.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button copyrightButton;

  /**
   * Null until setFragment runs; while it is null, clicks on either button have no effect.
   */
  @Bindable
  protected ThirdPartyLicensesFragment mFragment;

  /**
   * The buttons arrive already resolved; _localFieldCount is passed through to the base class
   * unchanged.
   */
  protected FragmentThirdPartyLicensesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, Button copyrightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.copyrightButton = copyrightButton;
  }

  public abstract void setFragment(@Nullable ThirdPartyLicensesFragment fragment);

  @Nullable
  public ThirdPartyLicensesFragment getFragment() {
    // Returns the value last passed to setFragment, or null before the first call.
    return mFragment;
  }

  @NonNull
  public static FragmentThirdPartyLicensesBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentThirdPartyLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdPartyLicensesBinding>inflateInternal(inflater, R.layout.fragment_third_party_licenses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdPartyLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a call with a null parent and attach false, so the caller must place the returned
    // root in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentThirdPartyLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdPartyLicensesBinding>inflateInternal(inflater, R.layout.fragment_third_party_licenses, null, false, component);
  }

  @NonNull
  public static FragmentThirdPartyLicensesBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_third_party_licenses hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentThirdPartyLicensesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentThirdPartyLicensesBinding)bind(component, view, R.layout.fragment_third_party_licenses);
  }
}
