/*
 * Holds the button of R.layout.fragment_gps_disable and a bindable GpSDisabledFragment, and
 * provides static inflate and bind factories for that layout. Subclasses implement setFragment,
 * while getFragment returns the stored reference, null until a fragment is set. The inflate
 * overloads route to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, each with this layout id and, when none is given, the default binding
 * component.
 */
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
import com.aldaria.maps.ui.fragment.GpSDisabledFragment;

/**
 * Binding for the location-off screen; its button calls the fragment's onClick, which opens the
 * location settings.
 */
public abstract class FragmentGpsDisableBinding extends ViewDataBinding {
  /**
   * Assigned once from the inflated tree; the subclass attaches its click listener to it.
   */
  @NonNull
  public final Button gpsSettingsButton;

  @Bindable
  protected GpSDisabledFragment mFragment;

  protected FragmentGpsDisableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button gpsSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpsSettingsButton = gpsSettingsButton;
  }

  /**
   * Implementations store the fragment for the button's click handler; with null stored, clicks
   * have no effect.
   */
  public abstract void setFragment(@Nullable GpSDisabledFragment fragment);

  @Nullable
  public GpSDisabledFragment getFragment() {
    // Null until setFragment is called.
    return mFragment;
  }

  @NonNull
  public static FragmentGpsDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGpsDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGpsDisableBinding>inflateInternal(inflater, R.layout.fragment_gps_disable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGpsDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGpsDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGpsDisableBinding>inflateInternal(inflater, R.layout.fragment_gps_disable, null, false, component);
  }

  @NonNull
  public static FragmentGpsDisableBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_gps_disable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGpsDisableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library returns this layout's binding type for that id.
    return (FragmentGpsDisableBinding)bind(component, view, R.layout.fragment_gps_disable);
  }
}
