/*
 * Gives typed access to the Back button and the RecyclerView of the fragment_voice_skin layout,
 * and holds the fragment that the layout binds to. Every inflate and bind overload funnels into
 * the base class's inflateInternal or bind with this layout id. When no binding component is
 * given, the default component is filled in. The concrete subclass chosen for the layout finds the
 * views and does the binding work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.aldaria.maps.R;
import com.aldaria.maps.ui.fragment.VoiceSkinFragment;

/**
 * Binding for the voice selection screen; Back calls the fragment's goBack.
 */
public abstract class FragmentVoiceSkinBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView voiceRecycler;

  /**
   * Bindable, so the subclass can report changes with notifyPropertyChanged(BR.fragment). It is
   * written only through setFragment and may stay null, in which case Back clicks do nothing.
   */
  @Bindable
  protected VoiceSkinFragment mFragment;

  protected FragmentVoiceSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, RecyclerView voiceRecycler) {
    // The base class gets the root and the count of observed local fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.voiceRecycler = voiceRecycler;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind, so callers
   * should go through this method rather than the field.
   */
  public abstract void setFragment(@Nullable VoiceSkinFragment fragment);

  @Nullable
  public VoiceSkinFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentVoiceSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; attachToRoot decides whether the inflated root
    // is added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVoiceSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_voice_skin and casts the result; the component arrives as Object,
    // so any value compiles here.
    return ViewDataBinding.<FragmentVoiceSkinBinding>inflateInternal(inflater, R.layout.fragment_voice_skin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoiceSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVoiceSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and has no parent
    // layout params until the caller adds it.
    return ViewDataBinding.<FragmentVoiceSkinBinding>inflateInternal(inflater, R.layout.fragment_voice_skin, null, false, component);
  }

  @NonNull
  public static FragmentVoiceSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVoiceSkinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_voice_skin.
    return (FragmentVoiceSkinBinding)bind(component, view, R.layout.fragment_voice_skin);
  }
}
