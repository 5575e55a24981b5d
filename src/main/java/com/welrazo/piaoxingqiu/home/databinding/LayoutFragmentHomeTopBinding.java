/*
 * Exposes the views of the layout_fragment_home_top layout: two ImageViews, two TextViews, two
 * plain Views and a ConstraintLayout root that doubles as searchBarContainer. inflate builds the
 * tree and calls bind, which looks up six children by ID in a fixed order and builds the holder
 * only when each is found. The first absent ID aborts the labelled block and is reported by its
 * resource name in a NullPointerException.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;

public final class LayoutFragmentHomeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView certificateIv;

  @NonNull
  public final TextView locationTv;

  /**
   * Not a child of the root but the root itself, the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final ImageView searchIconIv;

  @NonNull
  public final TextView searchTv;

  /**
   * Typed as plain View, so the splitV lookup accepts any view class in the layout; the same holds
   * for viewSearch.
   */
  @NonNull
  public final View splitV;

  @NonNull
  public final View viewSearch;

  private LayoutFragmentHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView certificateIv, @NonNull TextView locationTv,
      @NonNull ConstraintLayout searchBarContainer, @NonNull ImageView searchIconIv,
      @NonNull TextView searchTv, @NonNull View splitV, @NonNull View viewSearch) {
    this.rootView = rootView;
    this.certificateIv = certificateIv;
    this.locationTv = locationTv;
    this.searchBarContainer = searchBarContainer;
    this.searchIconIv = searchIconIv;
    this.searchTv = searchTv;
    this.splitV = splitV;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      ImageView certificateIv = rootView.findViewById(R.id.certificateIv);
      if (certificateIv == null) {
        id = R.id.certificateIv;
        break missingId;
      }

      TextView locationTv = rootView.findViewById(R.id.locationTv);
      if (locationTv == null) {
        id = R.id.locationTv;
        break missingId;
      }

      // No findViewById here; searchBarContainer is the root cast to ConstraintLayout, and a
      // different root type throws ClassCastException at this line.
      ConstraintLayout searchBarContainer = (ConstraintLayout) rootView;

      ImageView searchIconIv = rootView.findViewById(R.id.searchIconIv);
      if (searchIconIv == null) {
        id = R.id.searchIconIv;
        break missingId;
      }

      TextView searchTv = rootView.findViewById(R.id.searchTv);
      if (searchTv == null) {
        id = R.id.searchTv;
        break missingId;
      }

      // Lookup order sets which ID the error names: with splitV and viewSearch both missing, the
      // exception names splitV.
      View splitV = rootView.findViewById(R.id.splitV);
      if (splitV == null) {
        id = R.id.splitV;
        break missingId;
      }

      View viewSearch = rootView.findViewById(R.id.viewSearch);
      if (viewSearch == null) {
        id = R.id.viewSearch;
        break missingId;
      }

      return new LayoutFragmentHomeTopBinding((ConstraintLayout) rootView, certificateIv,
          locationTv, searchBarContainer, searchIconIv, searchTv, splitV, viewSearch);
    }
    // Reached only via a break; the message ends with the missing ID in package:type/entry form,
    // pointing to the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
