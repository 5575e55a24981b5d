/*
 * Binds the search bar section from R.layout.layout_fragment_show_list_search. The view is either
 * inflated on its own or taken from the view FragmentShowListBinding found inside its larger
 * layout. bind looks up seven IDs under the given view in a fixed order, from ivShowType to
 * viewSearch, and returns a binding only when all are present. The top view is cast to
 * ConstraintLayout, and the same object may come back both as root and as searchBarContainer.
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
import com.welrazo.piaoxingqiu.home.R;

public final class LayoutFragmentShowListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivShowType;

  @NonNull
  public final TextView locationTv;

  /**
   * Found by R.id.searchBarContainer rather than taken from the root argument, so it differs from
   * root only if that ID sits on a descendant instead of on the top view.
   */
  @NonNull
  public final ConstraintLayout searchBarContainer;

  /**
   * searchBg, splitV and viewSearch are typed as plain View, so callers need a cast for anything
   * beyond View methods.
   */
  @NonNull
  public final View searchBg;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final View splitV;

  @NonNull
  public final View viewSearch;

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
    // Attach stays false so the inflater returns the section's own top view. A true attachToParent
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_show_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentShowListSearchBinding bind(@NonNull View rootView) {
    // A lookup that comes back null breaks out and reports the missing view's name.
    String missing;
    // With the standalone layout, if ivShowType and locationTv are found but R.id.searchTv is
    // missing, the message is 'Missing required view with ID: searchTv' and the remaining IDs are
    // not checked.
    missingId: {
      missing = "ivShowType";
      ImageView ivShowType = rootView.findViewById(R.id.ivShowType);
      if (ivShowType == null) {
        break missingId;
      }

      missing = "locationTv";
      TextView locationTv = rootView.findViewById(R.id.locationTv);
      if (locationTv == null) {
        break missingId;
      }

      missing = "searchBarContainer";
      // When bound from FragmentShowListBinding, rootView was itself found by
      // R.id.searchBarContainer. This lookup then returns that same root object.
      ConstraintLayout searchBarContainer = rootView.findViewById(R.id.searchBarContainer);
      if (searchBarContainer == null) {
        break missingId;
      }

      missing = "searchBg";
      View searchBg = rootView.findViewById(R.id.searchBg);
      if (searchBg == null) {
        break missingId;
      }

      missing = "searchTv";
      TextView searchTv = rootView.findViewById(R.id.searchTv);
      if (searchTv == null) {
        break missingId;
      }

      missing = "splitV";
      View splitV = rootView.findViewById(R.id.splitV);
      if (splitV == null) {
        break missingId;
      }

      missing = "viewSearch";
      View viewSearch = rootView.findViewById(R.id.viewSearch);
      if (viewSearch == null) {
        break missingId;
      }

      return new LayoutFragmentShowListSearchBinding((ConstraintLayout) rootView, ivShowType,
          locationTv, searchBarContainer, searchBg, searchTv, splitV, viewSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
