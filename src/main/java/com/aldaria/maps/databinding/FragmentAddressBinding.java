/*
 * Exposes the four views of R.layout.fragment_address as final public fields and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind, so the library picks the concrete binding for the layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). No bindable
 * variable is declared, so callers only read the views.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaria.maps.R;

/**
 * Binding for the address search screen: search field, progress, empty text and result list.
 */
public abstract class FragmentAddressBinding extends ViewDataBinding {
  /**
   * These fields are assigned once in the constructor and never change, so a caller may keep them
   * for the life of the binding.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView emptyAddress;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final ProgressBar searching;

  /**
   * Receives views already found in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass tracks and is passed on to ViewDataBinding unchanged.
   */
  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressList, TextView emptyAddress, SearchView searchBar, ProgressBar searching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressList = addressList;
    this.emptyAddress = emptyAddress;
    this.searchBar = searchBar;
    this.searching = searching;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated tree is added to root before the
    // binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, null, false, component);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View view) {
    // For a view whose tree came from fragment_address; the layout id passed on lets the library
    // map that tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library returns this layout's binding type for
    // R.layout.fragment_address.
    return (FragmentAddressBinding)bind(component, view, R.layout.fragment_address);
  }
}
