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
 * Binding for the loading screen shown while the map provider starts; it has no views to bind.
 */
public abstract class FragmentLoadingProviderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected FragmentLoadingProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLoadingProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoadingProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is returned
    // detached.
    return ViewDataBinding.<FragmentLoadingProviderBinding>inflateInternal(inflater, R.layout.fragment_loading_provider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadingProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view has no parent, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoadingProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the caller to add the view to a hierarchy.
    return ViewDataBinding.<FragmentLoadingProviderBinding>inflateInternal(inflater, R.layout.fragment_loading_provider, null, false, component);
  }

  @NonNull
  public static FragmentLoadingProviderBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_loading_provider.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoadingProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class created for the view.
    return (FragmentLoadingProviderBinding)bind(component, view, R.layout.fragment_loading_provider);
  }
}
