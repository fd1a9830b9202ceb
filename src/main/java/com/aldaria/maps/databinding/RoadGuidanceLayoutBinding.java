/*
 * Holds typed references to the views of road_guidance_layout. inflate builds the tree and passes
 * its root to bind, which looks up each required child by id and hands them to the private
 * constructor. A missing child ends the lookup at once with a NullPointerException naming its
 * resource. The root must be a ConstraintLayout, and it is stored both as rootView and as
 * constraintLayout.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.aldaria.maps.R;

public final class RoadGuidanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView maneuverDistance;

  @NonNull
  public final MaterialTextView maneuverHint;

  @NonNull
  public final ImageView maneuverIcon;

  private RoadGuidanceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView maneuverDistance,
      @NonNull MaterialTextView maneuverHint, @NonNull ImageView maneuverIcon) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.maneuverDistance = maneuverDistance;
    this.maneuverHint = maneuverHint;
    this.maneuverIcon = maneuverIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout params have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent; attaching
    // is done by hand just after.
    View root = inflater.inflate(R.layout.road_guidance_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadGuidanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view not found.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.maneuver_distance;
      MaterialTextView maneuverDistance = ViewBindings.findChildViewById(rootView, id);
      if (maneuverDistance == null) {
        break missingId;
      }

      id = R.id.maneuver_hint;
      MaterialTextView maneuverHint = ViewBindings.findChildViewById(rootView, id);
      if (maneuverHint == null) {
        break missingId;
      }

      id = R.id.maneuver_icon;
      ImageView maneuverIcon = ViewBindings.findChildViewById(rootView, id);
      if (maneuverIcon == null) {
        break missingId;
      }

      return new RoadGuidanceLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          maneuverDistance, maneuverHint, maneuverIcon);
    }
    // getResourceName gives the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
