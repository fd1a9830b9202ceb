/*
 * Holds typed references to the alternative routes layout root and its recycler. inflate inflates
 * detached, using the parent only for layout parameters, and attaches the view itself when asked.
 * It then passes the root to bind, which requires alternativeRecycler and a ConstraintLayout root.
 */
package com.aldaria.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldaria.maps.R;

/**
 * View binding for the alternative routes strip; the view fills alternativeRecycler.
 */
public final class AlternativeRoutesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alternativeRecycler;

  private AlternativeRoutesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alternativeRecycler) {
    this.rootView = rootView;
    this.alternativeRecycler = alternativeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeRoutesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternativeRoutesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alternative_routes_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeRoutesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alternativeRecycler;
      RecyclerView alternativeRecycler = ViewBindings.findChildViewById(rootView, id);
      // A missing recycler leaves the labeled block, so the exception below can report the
      // resource name of the id it failed to find.
      if (alternativeRecycler == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AlternativeRoutesViewBinding((ConstraintLayout) rootView, alternativeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
