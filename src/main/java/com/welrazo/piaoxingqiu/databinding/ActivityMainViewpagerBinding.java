/*
 * Gives typed fields for the four child views of a RelativeLayout-rooted tree: an ApproachView, a
 * CommonTabLayout, a LinearLayout and a NoScrollViewPager. Callers get an instance from inflate or
 * bind. bind resolves all four ids in order and throws NullPointerException naming the first one
 * absent, so a built instance has no null field.
 */
package com.welrazo.piaoxingqiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.R;
import com.welrazo.piaoxingqiu.app.widgets.NoScrollViewPager;
import com.welrazo.piaoxingqiu.app.widgets.bottombar.CommonTabLayout;
import com.welrazo.piaoxingqiu.main.widget.ApproachView;

public final class ActivityMainViewpagerBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ApproachView approachView;

  @NonNull public final CommonTabLayout bottomView;

  @NonNull public final LinearLayout cover;

  @NonNull public final NoScrollViewPager viewpager;

  private ActivityMainViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ApproachView approachView, @NonNull CommonTabLayout bottomView,
      @NonNull LinearLayout cover, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.approachView = approachView;
    this.bottomView = bottomView;
    this.cover = cover;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; the conditional addView that follows
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_main_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, after a break, it holds the id that found
    // nothing. Ids are checked in the order approach_view, bottomView, cover, viewpager.
    missingId: {
      id = R.id.approach_view;
      ApproachView approachView = rootView.findViewById(id);
      if (approachView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      CommonTabLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cover;
      LinearLayout cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a
      // RelativeLayout.
      return new ActivityMainViewpagerBinding((RelativeLayout) rootView, approachView, bottomView,
          cover, viewpager);
    }
    // getResourceName gives the readable name for the failed id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
