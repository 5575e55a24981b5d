/*
 * Binds the show-list search bar layout, whose ConstraintLayout root doubles as the search bar
 * container. Both inflate overloads inflate R.layout.layout_fragment_show_list_search and end in
 * bind. bind finds six children by ID, takes the container straight from the root, and passes all
 * of them to the private constructor. If any required child is missing, bind throws with that
 * view's resource name.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class LayoutFragmentShowListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivShowType;

  @NonNull
  public final TextView locationTv;

  /**
   * Refers to the same object as root. bind fills it from the root itself instead of an ID lookup.
   */
  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final View searchBg;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final View splitV;

  @NonNull
  public final View viewSearch;

  /**
   * Private, so instances exist only through bind.
   */
  private LayoutFragmentShowListSearchBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivShowType, @NonNull TextView locationTv,
      @NonNull ConstraintLayout searchBarContainer, @NonNull View searchBg,
      @NonNull TextView searchTv, @NonNull View splitV, @NonNull View viewSearch) {
    this.root = root;
    this.ivShowType = ivShowType;
    this.locationTv = locationTv;
    this.searchBarContainer = searchBarContainer;
    this.searchBg = searchBg;
    this.searchTv = searchTv;
    this.splitV = splitV;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmentShowListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentShowListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the returned root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.layout_fragment_show_list_search, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentShowListSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order listed, and the first null leaves id on that view's ID for the
    // message below.
    missingId: {
      id = R.id.ivShowType;
      ImageView ivShowType = rootView.findViewById(id);
      if (ivShowType == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      // Taken from the root with no null check, since rootView is non-null. This cast runs
      // mid-sequence, so a root that is not a ConstraintLayout throws ClassCastException after
      // ivShowType and locationTv are found but before searchBg is searched.
      ConstraintLayout searchBarContainer = (ConstraintLayout) rootView;

      id = R.id.searchBg;
      View searchBg = rootView.findViewById(id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.splitV;
      View splitV = rootView.findViewById(id);
      if (splitV == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // Passes the root twice, once as root and once as searchBarContainer, so both fields hold
      // one view.
      return new LayoutFragmentShowListSearchBinding((ConstraintLayout) rootView, ivShowType,
          locationTv, searchBarContainer, searchBg, searchTv, splitV, viewSearch);
    }
    // Converts the first missing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
