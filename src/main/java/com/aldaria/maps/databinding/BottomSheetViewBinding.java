/*
 * Wraps the bottom_sheet_view layout so callers reach its child views through typed final fields.
 * Either inflate overload inflates the layout detached, adds it to the parent only if asked, and
 * passes the root to bind. bind resolves 21 required ids below that root in a fixed order and
 * calls the private constructor only when every one is found; otherwise it throws with the name of
 * the first missing id. The root must be a RelativeLayout, because bind casts it before
 * construction.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.aldaria.maps.R;
import com.aldaria.maps.ui.views.SpeedometerView;

/**
 * Its fields are set once by the constructor and are never null, since bind builds no instance
 * while any lookup has failed.
 */
public final class BottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final ConstraintLayout alternativeConstraint;

  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final MaterialCardView bottomSheetMaterial;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FloatingActionButton floatingVoice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialTextView navigationOptionsTitle;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ConstraintLayout settingsConstraint;

  @NonNull
  public final SpeedometerView speedometer;

  @NonNull
  public final Button startNavBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so every instance passes through bind's checks; parameter order matches bind's
   * argument list, and swapping two views of the same type would compile but point fields at the
   * wrong views.
   */
  private BottomSheetViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView addressSubtitle, @NonNull ConstraintLayout alternativeConstraint,
      @NonNull CoordinatorLayout bottomSheet, @NonNull MaterialCardView bottomSheetMaterial,
      @NonNull Button cancelBtn, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull FloatingActionButton floatingActionButton,
      @NonNull FloatingActionButton floatingVoice, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull MaterialTextView navigationOptionsTitle,
      @NonNull ProgressBar progressBar3, @NonNull LinearLayout searchView,
      @NonNull ConstraintLayout settingsConstraint, @NonNull SpeedometerView speedometer,
      @NonNull Button startNavBtn, @NonNull TextView textView2, @NonNull TextView textView5,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.address = address;
    this.addressSubtitle = addressSubtitle;
    this.alternativeConstraint = alternativeConstraint;
    this.bottomSheet = bottomSheet;
    this.bottomSheetMaterial = bottomSheetMaterial;
    this.cancelBtn = cancelBtn;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.floatingActionButton = floatingActionButton;
    this.floatingVoice = floatingVoice;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.navigationOptionsTitle = navigationOptionsTitle;
    this.progressBar3 = progressBar3;
    this.searchView = searchView;
    this.settingsConstraint = settingsConstraint;
    this.speedometer = speedometer;
    this.startNavBtn = startNavBtn;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  /**
   * Returns the RelativeLayout passed to bind; after the one-argument inflate it has no parent
   * until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent is required only when attachToParent is true, because it is then dereferenced to add
   * the view; otherwise it serves only to shape the root's layout params.
   */
  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root came from this layout; the result is never null.
   */
  @NonNull
  public static BottomSheetViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view, so its id can be reported below.
    int id;
    // A complete pass returns from inside the block, so falling out of it is the only way to reach
    // the error path below.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressSubtitle;
      TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.alternative_constraint;
      ConstraintLayout alternativeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (alternativeConstraint == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      CoordinatorLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetMaterial;
      MaterialCardView bottomSheetMaterial = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMaterial == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floatingVoice;
      FloatingActionButton floatingVoice = ViewBindings.findChildViewById(rootView, id);
      if (floatingVoice == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.navigation_options_title;
      MaterialTextView navigationOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationOptionsTitle == null) {
        break missingId;
      }

      // The declared ProgressBar type must match the view class in the layout, or the assignment
      // fails with ClassCastException before the null check is reached.
      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.settings_constraint;
      ConstraintLayout settingsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsConstraint == null) {
        break missingId;
      }

      id = R.id.speedometer;
      SpeedometerView speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      id = R.id.start_nav_btn;
      Button startNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (startNavBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after all 21 views were found; the RelativeLayout cast is the one condition
      // not covered by the null checks.
      return new BottomSheetViewBinding((RelativeLayout) rootView, address, addressSubtitle,
          alternativeConstraint, bottomSheet, bottomSheetMaterial, cancelBtn, constraintLayout3,
          constraintLayout4, floatingActionButton, floatingVoice, imageView, imageView2,
          navigationOptionsTitle, progressBar3, searchView, settingsConstraint, speedometer,
          startNavBtn, textView2, textView5, textView7);
    }
    // id holds the constant of the failed lookup; for example, if searchView is absent the checks
    // stop there and the message ends with ":id/searchView", even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the non-null promise on the fields: no binding exists whose fields could
    // be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
