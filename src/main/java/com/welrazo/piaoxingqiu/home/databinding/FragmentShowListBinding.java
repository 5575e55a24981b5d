/*
 * Binds R.layout.fragment_show_list: a ConstraintLayout root, a filter container, a
 * ShowFilterView, a ViewPager and two included sections that get bindings of their own. bind finds
 * each ID under the given view in a fixed order. It hands the found search bar and tab strip views
 * to LayoutFragmentShowListSearchBinding.bind and LayoutFragmentHomeTabBinding.bind and keeps the
 * resulting objects. The first lookup that fails ends the method with a NullPointerException
 * naming that field.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.widgets.ShowFilterView;

public final class FragmentShowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout flFilter;

  /**
   * Found by R.id.rootView, apart from the private root. Both are the same object when the root
   * itself has that ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding whose root is the view found under R.id.searchBarContainer; its own fields
   * give access to the views inside the search bar.
   */
  @NonNull
  public final LayoutFragmentShowListSearchBinding searchBarContainer;

  @NonNull
  public final ShowFilterView showFilterView;

  @NonNull
  public final LayoutFragmentHomeTabBinding smartTabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentShowListBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout flFilter,
      @NonNull ConstraintLayout rootView, @NonNull LayoutFragmentShowListSearchBinding searchBarContainer,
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
    // Attach stays false so the call returns the new top view rather than the parent. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowListBinding bind(@NonNull View rootView) {
    // A lookup that comes back null breaks out and reports the missing view's name.
    String missing;
    missingId: {
      missing = "flFilter";
      LinearLayout flFilter = rootView.findViewById(R.id.flFilter);
      if (flFilter == null) {
        break missingId;
      }

      missing = "rootView";
      ConstraintLayout rootView_ = rootView.findViewById(R.id.rootView);
      if (rootView_ == null) {
        break missingId;
      }

      missing = "searchBarContainer";
      View searchBarContainer = rootView.findViewById(R.id.searchBarContainer);
      if (searchBarContainer == null) {
        break missingId;
      }
      // The nested bind runs before showFilterView is looked up and throws on its own. A search
      // bar without R.id.ivShowType therefore yields a message naming ivShowType, not
      // searchBarContainer, even if later views are missing too.
      LayoutFragmentShowListSearchBinding binding_searchBarContainer = LayoutFragmentShowListSearchBinding.bind(searchBarContainer);

      missing = "showFilterView";
      ShowFilterView showFilterView = rootView.findViewById(R.id.showFilterView);
      if (showFilterView == null) {
        break missingId;
      }

      missing = "smartTabLayout";
      View smartTabLayout = rootView.findViewById(R.id.smartTabLayout);
      if (smartTabLayout == null) {
        break missingId;
      }
      LayoutFragmentHomeTabBinding binding_smartTabLayout = LayoutFragmentHomeTabBinding.bind(smartTabLayout);

      missing = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds, and it throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new FragmentShowListBinding((ConstraintLayout) rootView, flFilter, rootView_,
          binding_searchBarContainer, showFilterView, binding_smartTabLayout, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
