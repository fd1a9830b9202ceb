/*
 * Declares the typed view holder for the fragment_navigation_here layout, exposing six views as
 * final fields filled once by the constructor. It has no bindable variables, so all it does is
 * hand these views to its owner. Inflate overloads go through ViewDataBinding.inflateInternal with
 * the layout id, and bind overloads wrap an existing tree. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.here.sdk.mapview.MapView;
import com.aldaria.maps.R;
import com.aldaria.maps.ui.views.AlternativeRoutesView;
import com.aldaria.maps.ui.views.BottomSheetRestrictionNavigation;
import com.aldaria.maps.ui.views.BottomSheetView;
import com.aldaria.maps.ui.views.RoadGuidanceView;

/**
 * Binding for the map screen: the map, the guidance banner, the alternative routes, both bottom
 * sheets and the back button.
 */
public abstract class FragmentNavigationHereBinding extends ViewDataBinding {
  @NonNull
  public final AlternativeRoutesView alternativeRoutes;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final BottomSheetView bottomSheet;

  @NonNull
  public final BottomSheetRestrictionNavigation bottomSheetRestrictedNavigation;

  /**
   * The HERE SDK map view; this binding only holds the reference and does nothing with the view's
   * lifecycle.
   */
  @NonNull
  public final MapView hereMap;

  @NonNull
  public final RoadGuidanceView roadGuidance;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order; the subclass casts
   * each one from its collected array slot.
   */
  protected FragmentNavigationHereBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlternativeRoutesView alternativeRoutes, MaterialButton backBtn,
      BottomSheetView bottomSheet, BottomSheetRestrictionNavigation bottomSheetRestrictedNavigation,
      MapView hereMap, RoadGuidanceView roadGuidance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternativeRoutes = alternativeRoutes;
    this.backBtn = backBtn;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRestrictedNavigation = bottomSheetRestrictedNavigation;
    this.hereMap = hereMap;
    this.roadGuidance = roadGuidance;
  }

  @NonNull
  public static FragmentNavigationHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNavigationHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four- and three-argument forms both end here, so every inflation with a parent uses
    // fragment_navigation_here.
    return ViewDataBinding.<FragmentNavigationHereBinding>inflateInternal(inflater, R.layout.fragment_navigation_here, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavigationHereBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNavigationHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNavigationHereBinding>inflateInternal(inflater, R.layout.fragment_navigation_here, null, false, component);
  }

  @NonNull
  public static FragmentNavigationHereBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_navigation_here instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNavigationHereBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding looked up for this layout id to this type.
    return (FragmentNavigationHereBinding)bind(component, view, R.layout.fragment_navigation_here);
  }
}
