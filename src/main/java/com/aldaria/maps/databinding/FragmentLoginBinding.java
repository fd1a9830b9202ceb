/*
 * Declares the typed view holder for the fragment_login layout: three text inputs, a language
 * spinner, a progress bar and the sign-in button, plus a bindable LoginFragment variable. The
 * layout's click expression reads that variable, so setFragment, implemented by the subclass, must
 * be called before the button does anything. Inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout id, and bind overloads attach to an existing
 * tree. Those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.aldaria.maps.R;
import com.aldaria.maps.ui.fragment.LoginFragment;

/**
 * Binding for the sign-in screen; the sign-in button calls the fragment's startLogin.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Spinner languageOptions;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText providerTenant;

  @NonNull
  public final TextInputEditText username;

  /**
   * The sign-in handler reads this at click time, and while it is null a tap does nothing. It is
   * marked bindable so that setFragment can raise a change notification for it.
   */
  @Bindable
  protected LoginFragment mFragment;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner languageOptions, Button loginButton, TextInputEditText password,
      ProgressBar progressBar, TextInputEditText providerTenant, TextInputEditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageOptions = languageOptions;
    this.loginButton = loginButton;
    this.password = password;
    this.progressBar = progressBar;
    this.providerTenant = providerTenant;
    this.username = username;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setFragment(@Nullable LoginFragment fragment);

  @Nullable
  public LoginFragment getFragment() {
    // Returns the last value passed to setFragment, or null if none was set.
    return mFragment;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, so the layout id is always
    // fragment_login.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding found for the view under fragment_login to this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
