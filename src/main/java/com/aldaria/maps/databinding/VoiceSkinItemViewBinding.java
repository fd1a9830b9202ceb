package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;
import com.aldaria.maps.data.VoiceSkin;

/**
 * Binding for one voice row: the radio button shows the skin locale's display name and is checked
 * from skin.checked.
 */
public abstract class VoiceSkinItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  /**
   * Bindable, so the notifyPropertyChanged(BR.skin) call in setSkin reaches whoever observes this
   * property.
   */
  @Bindable
  protected VoiceSkin mSkin;

  protected VoiceSkinItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setSkin(@Nullable VoiceSkin skin);

  @Nullable
  public VoiceSkin getSkin() {
    return mSkin;
  }

  @NonNull
  public static VoiceSkinItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate and bind variant ends in the layout voice_skin_item_view. These overloads only
    // supply the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VoiceSkinItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceSkinItemViewBinding>inflateInternal(inflater, R.layout.voice_skin_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceSkinItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VoiceSkinItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a parent
    // itself.
    return ViewDataBinding.<VoiceSkinItemViewBinding>inflateInternal(inflater, R.layout.voice_skin_item_view, null, false, component);
  }

  @NonNull
  public static VoiceSkinItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VoiceSkinItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of voice_skin_item_view. The cast relies on that layout
    // being bound by this class.
    return (VoiceSkinItemViewBinding)bind(component, view, R.layout.voice_skin_item_view);
  }
}
