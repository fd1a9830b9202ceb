package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;

/**
 * Binding for one tunnel category tile; the view holder sets its title, colours and click.
 */
public abstract class TunnelOptionsItemViewBinding extends ViewDataBinding {
  /**
   * constraint is the layout root. Both views are non-null, and callers set the title, colours and
   * click on them directly.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView title;

  protected TunnelOptionsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, TextView title) {
    // The Impl passes 0 because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.title = title;
  }

  @NonNull
  public static TunnelOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and delegates to the Object-typed overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TunnelOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TunnelOptionsItemViewBinding>inflateInternal(inflater, R.layout.tunnel_options_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TunnelOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TunnelOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() itself.
    return ViewDataBinding.<TunnelOptionsItemViewBinding>inflateInternal(inflater, R.layout.tunnel_options_item_view, null, false, component);
  }

  @NonNull
  public static TunnelOptionsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TunnelOptionsItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tunnel_options_item_view layout.
    return (TunnelOptionsItemViewBinding)bind(component, view, R.layout.tunnel_options_item_view);
  }
}
