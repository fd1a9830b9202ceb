/*
 * Holds typed references to the views of speedometer_layout: three text views, a nested
 * ConstraintLayout, three progress bars and two guidelines. inflate builds the tree and passes its
 * root to bind. bind looks up the nine children in a fixed order and stops at the first missing
 * one with a NullPointerException naming its resource. The root itself is only cast, not looked
 * up, and must be a ConstraintLayout.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldaria.maps.R;

public final class SpeedometerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentSpeed;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ConstraintLayout roadMaxSpeedLayout;

  @NonNull
  public final TextView roadSpeed;

  @NonNull
  public final ProgressBar speedProgressGreen;

  @NonNull
  public final ProgressBar speedProgressOrange;

  @NonNull
  public final ProgressBar speedProgressRed;

  @NonNull
  public final TextView speedUnit;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null.
   */
  private SpeedometerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentSpeed, @NonNull Guideline horizontalGuideline,
      @NonNull ConstraintLayout roadMaxSpeedLayout, @NonNull TextView roadSpeed,
      @NonNull ProgressBar speedProgressGreen, @NonNull ProgressBar speedProgressOrange,
      @NonNull ProgressBar speedProgressRed, @NonNull TextView speedUnit,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.currentSpeed = currentSpeed;
    this.horizontalGuideline = horizontalGuideline;
    this.roadMaxSpeedLayout = roadMaxSpeedLayout;
    this.roadSpeed = roadSpeed;
    this.speedProgressGreen = speedProgressGreen;
    this.speedProgressOrange = speedProgressOrange;
    this.speedProgressRed = speedProgressRed;
    this.speedUnit = speedUnit;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedometerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its XML layout params have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedometerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.speedometer_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedometerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first view not found.
    missingId: {
      id = R.id.current_speed;
      TextView currentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (currentSpeed == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees, never the root itself.
      id = R.id.road_max_speed_layout;
      ConstraintLayout roadMaxSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadMaxSpeedLayout == null) {
        break missingId;
      }

      id = R.id.road_speed;
      TextView roadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (roadSpeed == null) {
        break missingId;
      }

      id = R.id.speedProgressGreen;
      ProgressBar speedProgressGreen = ViewBindings.findChildViewById(rootView, id);
      if (speedProgressGreen == null) {
        break missingId;
      }

      id = R.id.speedProgressOrange;
      ProgressBar speedProgressOrange = ViewBindings.findChildViewById(rootView, id);
      if (speedProgressOrange == null) {
        break missingId;
      }

      id = R.id.speedProgressRed;
      ProgressBar speedProgressRed = ViewBindings.findChildViewById(rootView, id);
      if (speedProgressRed == null) {
        break missingId;
      }

      id = R.id.speed_unit;
      TextView speedUnit = ViewBindings.findChildViewById(rootView, id);
      if (speedUnit == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, and only after
      // all nine lookups have passed.
      return new SpeedometerLayoutBinding((ConstraintLayout) rootView, currentSpeed,
          horizontalGuideline, roadMaxSpeedLayout, roadSpeed, speedProgressGreen,
          speedProgressOrange, speedProgressRed, speedUnit, verticalGuideline);
    }
    // getResourceName gives the package:type/name form; an id with no resource name would make
    // this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
