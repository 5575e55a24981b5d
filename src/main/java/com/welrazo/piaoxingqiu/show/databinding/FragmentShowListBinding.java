/*
 * Binds the fragment_show_list layout, including two included sub-layouts that get their own
 * binding objects. bind checks flFilter, searchBarContainer, showFilterView, smartTabLayout and
 * viewpager in that order. For each included layout it first finds the container view, then hands
 * it to that layout's own bind, which can throw for its own missing children. The ConstraintLayout
 * root is stored twice, as root for getRoot and as the public rootView field, so both refer to one
 * object.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrazo.piaoxingqiu.home.databinding.LayoutFragmentHomeTabBinding;
import com.welrazo.piaoxingqiu.show.R;
import com.welrazo.piaoxingqiu.show.widget.ShowFilterView;

public final class FragmentShowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout flFilter;

  /**
   * Same object as root; this field is public, while root backs getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; reach the included layout's views through its fields.
   */
  @NonNull
  public final LayoutFragmentShowListSearchBinding searchBarContainer;

  @NonNull
  public final ShowFilterView showFilterView;

  @NonNull
  public final LayoutFragmentHomeTabBinding smartTabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentShowListBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout flFilter, @NonNull ConstraintLayout rootView,
      @NonNull LayoutFragmentShowListSearchBinding searchBarContainer,
      @NonNull ShowFilterView showFilterView, @NonNull LayoutFragmentHomeTabBinding smartTabLayout,
      @NonNull ViewPager viewpager) {
    this.root = root;
    this.flFilter = flFilter;
    this.rootView = rootView;
    this.searchBarContainer = searchBarContainer;
    this.showFilterView = showFilterView;
    this.smartTabLayout = smartTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flFilter;
      LinearLayout flFilter = rootView.findViewById(id);
      if (flFilter == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of the wrong type throws ClassCastException
      // even if later views would be missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.searchBarContainer;
      View searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }
      // The nested bind searches only inside searchBarContainer, and its failure message names the
      // inner view, not searchBarContainer.
      LayoutFragmentShowListSearchBinding binding_searchBarContainer = LayoutFragmentShowListSearchBinding.bind(searchBarContainer);

      id = R.id.showFilterView;
      ShowFilterView showFilterView = rootView.findViewById(id);
      if (showFilterView == null) {
        break missingId;
      }

      id = R.id.smartTabLayout;
      View smartTabLayout = rootView.findViewById(id);
      if (smartTabLayout == null) {
        break missingId;
      }
      LayoutFragmentHomeTabBinding binding_smartTabLayout = LayoutFragmentHomeTabBinding.bind(smartTabLayout);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast again for root, which yields the same reference as rootLayout.
      return new FragmentShowListBinding((ConstraintLayout) rootView, flFilter, rootLayout,
          binding_searchBarContainer, showFilterView, binding_smartTabLayout, viewpager);
    }
    // Reached only for the five ids checked here; failures inside the nested binds throw from
    // those binds instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
