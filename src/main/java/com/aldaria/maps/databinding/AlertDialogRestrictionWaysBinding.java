/*
 * Abstract binding for the restriction dialog layout. It exposes the accept and deny buttons and
 * the bindable fragment field, while the concrete subclass supplies setFragment and the click
 * wiring. Every inflate overload ends in inflateInternal with this layout, filling in the default
 * DataBindingComponent when none is given, and bind attaches an existing view tree of this layout.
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
import com.aldaria.maps.ui.fragment.AlertDialog;

/**
 * Binding for the restricted-ways dialog. The two buttons call the dialog's deniedOption and
 * acceptOption through the fragment variable.
 */
public abstract class AlertDialogRestrictionWaysBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button denyButton;

  /**
   * The click callbacks read this field at click time rather than copying it, so a new fragment
   * takes effect on the next click; while it is null, both buttons do nothing.
   */
  @Bindable
  protected AlertDialog mFragment;

  protected AlertDialogRestrictionWaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, Button denyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.denyButton = denyButton;
  }

  public abstract void setFragment(@Nullable AlertDialog fragment);

  @Nullable
  public AlertDialog getFragment() {
    return mFragment;
  }

  @NonNull
  public static AlertDialogRestrictionWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is passed through so the layout can take its layout parameters and, with
    // attachToRoot true, be added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AlertDialogRestrictionWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogRestrictionWaysBinding>inflateInternal(inflater, R.layout.alert_dialog_restriction_ways, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogRestrictionWaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AlertDialogRestrictionWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogRestrictionWaysBinding>inflateInternal(inflater, R.layout.alert_dialog_restriction_ways, null, false, component);
  }

  @NonNull
  public static AlertDialogRestrictionWaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AlertDialogRestrictionWaysBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from alert_dialog_restriction_ways, the layout id
    // passed to bind here.
    return (AlertDialogRestrictionWaysBinding)bind(component, view, R.layout.alert_dialog_restriction_ways);
  }
}
