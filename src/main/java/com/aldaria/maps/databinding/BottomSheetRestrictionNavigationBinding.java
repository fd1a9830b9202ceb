/*
 * Wraps the bottom_sheet_restriction_navigation layout so callers reach its child views through
 * typed final fields instead of repeated id lookups. Either inflate overload inflates the layout
 * detached, adds it to a parent only if asked, and hands the root to bind. bind resolves every
 * required id below that root in a fixed order. Only when all 33 lookups succeed does bind call
 * the private constructor, which stores the references; otherwise it throws, naming the first id
 * it could not find. The binding holds references into one view tree, so it is tied to the root
 * returned by getRoot.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Each public field below is final and marked non-null; bind guarantees this by refusing to build
 * an instance unless every view was found, so callers need no null checks on them.
 */
public final class BottomSheetRestrictionNavigationBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the passed
   * root to RelativeLayout, so a layout whose top element is another type fails with
   * ClassCastException even after all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final ConstraintLayout alternativeConstraint;

  @NonNull
  public final MaterialCardView bottomSheetMaterial;

  @NonNull
  public final CoordinatorLayout bottomSheetRestrictedNavigation;

  @NonNull
  public final ConstraintLayout bottomSheetRestrictions;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView criticalNotice;

  @NonNull
  public final ConstraintLayout dragBottomView;

  @NonNull
  public final TextView etaTextView;

  @NonNull
  public final FloatingActionButton floatinCancelButton;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FloatingActionButton floatingVoice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView informationalNotices;

  @NonNull
  public final MaterialTextView navigationOptionsTitle;

  @NonNull
  public final MaterialTextView navigationTitle;

  @NonNull
  public final TextView restrictionHeader;

  @NonNull
  public final LinearLayout restrictionVerticalLayout;

  @NonNull
  public final TextView routeRestrictionNotice;

  @NonNull
  public final ConstraintLayout settingsConstraint;

  @NonNull
  public final ConstraintLayout settingsRestrictions;

  /**
   * Declared as the app's own SpeedometerView, so the element with id speedometer must be that
   * class or a subclass; any other view type fails the cast when bind assigns the lookup result.
   */
  @NonNull
  public final SpeedometerView speedometer;

  @NonNull
  public final Button startNavBtn;

  @NonNull
  public final ConstraintLayout startRestrictionBottom;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView thisRouteHasRestriction;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameters follow the same order as bind's call, and since many share a type, a swapped
   * argument would compile but wire the wrong view.
   */
  private BottomSheetRestrictionNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address2, @NonNull TextView addressSubtitle,
      @NonNull ConstraintLayout alternativeConstraint, @NonNull MaterialCardView bottomSheetMaterial,
      @NonNull CoordinatorLayout bottomSheetRestrictedNavigation,
      @NonNull ConstraintLayout bottomSheetRestrictions, @NonNull Button cancelButton,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView criticalNotice, @NonNull ConstraintLayout dragBottomView,
      @NonNull TextView etaTextView, @NonNull FloatingActionButton floatinCancelButton,
      @NonNull FloatingActionButton floatingActionButton, @NonNull FloatingActionButton floatingVoice,
      @NonNull ImageView imageView, @NonNull ImageView imageView10, @NonNull ImageView imageView2,
      @NonNull TextView informationalNotices, @NonNull MaterialTextView navigationOptionsTitle,
      @NonNull MaterialTextView navigationTitle, @NonNull TextView restrictionHeader,
      @NonNull LinearLayout restrictionVerticalLayout, @NonNull TextView routeRestrictionNotice,
      @NonNull ConstraintLayout settingsConstraint, @NonNull ConstraintLayout settingsRestrictions,
      @NonNull SpeedometerView speedometer, @NonNull Button startNavBtn,
      @NonNull ConstraintLayout startRestrictionBottom, @NonNull TextView textView5,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView thisRouteHasRestriction) {
    // Each assignment only stores a reference to a view already in the inflated tree; no view is
    // created or copied here.
    this.rootView = rootView;
    this.address2 = address2;
    this.addressSubtitle = addressSubtitle;
    this.alternativeConstraint = alternativeConstraint;
    this.bottomSheetMaterial = bottomSheetMaterial;
    this.bottomSheetRestrictedNavigation = bottomSheetRestrictedNavigation;
    this.bottomSheetRestrictions = bottomSheetRestrictions;
    this.cancelButton = cancelButton;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.criticalNotice = criticalNotice;
    this.dragBottomView = dragBottomView;
    this.etaTextView = etaTextView;
    this.floatinCancelButton = floatinCancelButton;
    this.floatingActionButton = floatingActionButton;
    this.floatingVoice = floatingVoice;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.informationalNotices = informationalNotices;
    this.navigationOptionsTitle = navigationOptionsTitle;
    this.navigationTitle = navigationTitle;
    this.restrictionHeader = restrictionHeader;
    this.restrictionVerticalLayout = restrictionVerticalLayout;
    this.routeRestrictionNotice = routeRestrictionNotice;
    this.settingsConstraint = settingsConstraint;
    this.settingsRestrictions = settingsRestrictions;
    this.speedometer = speedometer;
    this.startNavBtn = startNavBtn;
    this.startRestrictionBottom = startRestrictionBottom;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.thisRouteHasRestriction = thisRouteHasRestriction;
  }

  /**
   * Returns the RelativeLayout passed to bind; after the one-argument inflate this view has no
   * parent yet, so the caller must add it to a hierarchy itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root's own layout attributes
   * are not turned into layout params and the view is left for the caller to place.
   */
  @NonNull
  public static BottomSheetRestrictionNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view; when false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static BottomSheetRestrictionNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which bind needs for its cast; passing parent still lets the root's layout
    // attributes become parent-specific layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_restriction_navigation, parent, false);
    // Adding the view by hand after inflation gives the same attached result while keeping root
    // pointing at the inflated view instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation has already created every view, so bind only has to locate and check them.
    return bind(root);
  }

  /**
   * Can also be used on a view tree inflated elsewhere, as long as rootView is the root of this
   * layout; it returns a fully populated binding or throws, never null.
   */
  @NonNull
  public static BottomSheetRestrictionNavigationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view, so its id can be reported below.
    int id;
    // A complete pass returns from inside the block, so falling out of it through a break is the
    // only way to reach the throw below.
    missingId: {
      id = R.id.address2;
      // ViewBindings.findChildViewById searches among rootView's children and their descendants
      // and returns null when the id is absent; the result is cast to the declared local type.
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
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

      id = R.id.bottomSheetMaterial;
      MaterialCardView bottomSheetMaterial = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMaterial == null) {
        break missingId;
      }

      id = R.id.bottomSheetRestrictedNavigation;
      CoordinatorLayout bottomSheetRestrictedNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRestrictedNavigation == null) {
        break missingId;
      }

      id = R.id.bottomSheetRestrictions;
      ConstraintLayout bottomSheetRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRestrictions == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.critical_notice;
      TextView criticalNotice = ViewBindings.findChildViewById(rootView, id);
      if (criticalNotice == null) {
        break missingId;
      }

      id = R.id.dragBottomView;
      ConstraintLayout dragBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dragBottomView == null) {
        break missingId;
      }

      id = R.id.eta_text_view;
      TextView etaTextView = ViewBindings.findChildViewById(rootView, id);
      if (etaTextView == null) {
        break missingId;
      }

      id = R.id.floatinCancelButton;
      FloatingActionButton floatinCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (floatinCancelButton == null) {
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

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.informationalNotices;
      TextView informationalNotices = ViewBindings.findChildViewById(rootView, id);
      if (informationalNotices == null) {
        break missingId;
      }

      id = R.id.navigation_options_title;
      MaterialTextView navigationOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationOptionsTitle == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      MaterialTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.restrictionHeader;
      TextView restrictionHeader = ViewBindings.findChildViewById(rootView, id);
      if (restrictionHeader == null) {
        break missingId;
      }

      id = R.id.restrictionVerticalLayout;
      LinearLayout restrictionVerticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (restrictionVerticalLayout == null) {
        break missingId;
      }

      id = R.id.route_restriction_notice;
      TextView routeRestrictionNotice = ViewBindings.findChildViewById(rootView, id);
      if (routeRestrictionNotice == null) {
        break missingId;
      }

      id = R.id.settings_constraint;
      ConstraintLayout settingsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsConstraint == null) {
        break missingId;
      }

      id = R.id.settings_restrictions;
      ConstraintLayout settingsRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (settingsRestrictions == null) {
        break missingId;
      }

      id = R.id.speedometer;
      // An id present in the layout but carried by a view of another class would not reach the
      // null check; it fails here with ClassCastException instead of the missing-view error.
      SpeedometerView speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      id = R.id.start_nav_btn;
      Button startNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (startNavBtn == null) {
        break missingId;
      }

      id = R.id.startRestrictionBottom;
      ConstraintLayout startRestrictionBottom = ViewBindings.findChildViewById(rootView, id);
      if (startRestrictionBottom == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The last check; ids are tested in this fixed order and a missing one stops the search, so
      // when several views are missing only the earliest in this sequence is reported.
      id = R.id.thisRouteHasRestriction;
      TextView thisRouteHasRestriction = ViewBindings.findChildViewById(rootView, id);
      if (thisRouteHasRestriction == null) {
        break missingId;
      }

      // Reached only after all 33 lookups returned non-null views; the cast of rootView is the one
      // condition not checked inside the block.
      return new BottomSheetRestrictionNavigationBinding((RelativeLayout) rootView, address2,
          addressSubtitle, alternativeConstraint, bottomSheetMaterial,
          bottomSheetRestrictedNavigation, bottomSheetRestrictions, cancelButton, constraintLayout3,
          constraintLayout4, criticalNotice, dragBottomView, etaTextView, floatinCancelButton,
          floatingActionButton, floatingVoice, imageView, imageView10, imageView2,
          informationalNotices, navigationOptionsTitle, navigationTitle, restrictionHeader,
          restrictionVerticalLayout, routeRestrictionNotice, settingsConstraint,
          settingsRestrictions, speedometer, startNavBtn, startRestrictionBottom, textView5,
          textView8, textView9, thisRouteHasRestriction);
    }
    // id still holds the constant of the view that failed; getResourceName turns it into a
    // readable package:type/entry string, for example one ending in ":id/speedometer" if that
    // lookup was the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the failure surfaces at bind time, before any caller can touch a field
    // that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
