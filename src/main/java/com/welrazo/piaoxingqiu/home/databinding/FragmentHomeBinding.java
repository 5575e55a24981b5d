/*
 * Binds the fragment_home layout: a background image, a placeholder view, a ViewPager, and two
 * included layouts wrapped in their own bindings, LayoutFragmentHomeTopBinding and
 * LayoutFragmentHomeTabBinding. bind looks up children by id, hands the two include roots to those
 * classes' bind methods, and throws a NullPointerException naming the first id it cannot find. The
 * field ll is the root view itself rather than a looked-up child.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  /**
   * Same object as rootView, so getRoot() and ll are interchangeable.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final View placeHolderView;

  /**
   * A nested binding built from the view with id searchBarContainer, not a View itself.
   */
  @NonNull
  public final LayoutFragmentHomeTopBinding searchBarContainer;

  @NonNull
  public final LayoutFragmentHomeTabBinding smartTabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ConstraintLayout ll, @NonNull View placeHolderView,
      @NonNull LayoutFragmentHomeTopBinding searchBarContainer,
      @NonNull LayoutFragmentHomeTabBinding smartTabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.ll = ll;
    this.placeHolderView = placeHolderView;
    this.searchBarContainer = searchBarContainer;
    this.smartTabLayout = smartTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      // No lookup here: ll is taken from the root, so it cannot be missing, though the cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout ll = (ConstraintLayout) rootView;

      id = R.id.placeHolderView;
      View placeHolderView = rootView.findViewById(id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.searchBarContainer;
      View searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }
      // The include's root is passed to the nested bind; any exception that bind throws propagates
      // out of this method instead of reaching the missing-id message below.
      LayoutFragmentHomeTopBinding binding_searchBarContainer = LayoutFragmentHomeTopBinding.bind(searchBarContainer);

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

      return new FragmentHomeBinding((ConstraintLayout) rootView, bgIv, ll, placeHolderView,
          binding_searchBarContainer, binding_smartTabLayout, viewpager);
    }
    // If the smartTabLayout include is removed, id is R.id.smartTabLayout here and the message
    // names it, even though bgIv, placeHolderView and searchBarContainer were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
