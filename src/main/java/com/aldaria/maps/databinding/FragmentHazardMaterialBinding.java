/*
 * Exposes the text views, back button and two RecyclerViews of R.layout.fragment_hazard_material,
 * plus a bindable HazardMaterialFragment that the subclass stores. The view fields are final and
 * set once by the protected constructor from views the subclass has already located and cast. The
 * static inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, each keyed by this layout id; overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
import com.aldaria.maps.ui.fragment.HazardMaterialFragment;

/**
 * Binding for the hazardous materials screen; Back calls the fragment's goBack.
 */
public abstract class FragmentHazardMaterialBinding extends ViewDataBinding {
  /**
   * Each view field is non-null once construction ends and is never reassigned.
   */
  @NonNull
  public final TextView alertContent;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView info;

  /**
   * This binding sets no adapter or layout manager on either list.
   */
  @NonNull
  public final RecyclerView rvHazard;

  @NonNull
  public final RecyclerView tunnelRecycler;

  /**
   * Read by the subclass's click callback; null until setFragment is called.
   */
  @Bindable
  protected HazardMaterialFragment mFragment;

  /**
   * Parameters follow the field names in alphabetical order, so subclasses pass views in this
   * order rather than layout order.
   */
  protected FragmentHazardMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alertContent, Button backButton, TextView info,
      RecyclerView rvHazard, RecyclerView tunnelRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContent = alertContent;
    this.backButton = backButton;
    this.info = info;
    this.rvHazard = rvHazard;
    this.tunnelRecycler = tunnelRecycler;
  }

  /**
   * Implementations store the fragment so the Back button's handler can reach it.
   */
  public abstract void setFragment(@Nullable HazardMaterialFragment fragment);

  @Nullable
  public HazardMaterialFragment getFragment() {
    // Null until setFragment is called.
    return mFragment;
  }

  @NonNull
  public static FragmentHazardMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHazardMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHazardMaterialBinding>inflateInternal(inflater, R.layout.fragment_hazard_material, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHazardMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHazardMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHazardMaterialBinding>inflateInternal(inflater, R.layout.fragment_hazard_material, null, false, component);
  }

  @NonNull
  public static FragmentHazardMaterialBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_hazard_material.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHazardMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for that id.
    return (FragmentHazardMaterialBinding)bind(component, view, R.layout.fragment_hazard_material);
  }
}
