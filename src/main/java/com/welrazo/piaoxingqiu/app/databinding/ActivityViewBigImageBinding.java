/*
 * Holds typed references to the root RelativeLayout of the big-image activity layout, its save
 * text view, its HackyViewPager and the pager's text view. inflate creates the hierarchy and hands
 * it to bind. bind resolves the three children by ID in order before it builds the binding.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.viewbigimage.HackyViewPager;

public final class ActivityViewBigImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView saveBtn;

  /**
   * The view found under very_image_viewpager must be a HackyViewPager; the typed assignment in
   * bind throws ClassCastException otherwise.
   */
  @NonNull
  public final HackyViewPager veryImageViewpager;

  @NonNull
  public final TextView veryImageViewpagerText;

  private ActivityViewBigImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView saveBtn,
      @NonNull HackyViewPager veryImageViewpager, @NonNull TextView veryImageViewpagerText) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.veryImageViewpager = veryImageViewpager;
    this.veryImageViewpagerText = veryImageViewpagerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a non-null parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_view_big_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBigImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.very_image_viewpager;
      HackyViewPager veryImageViewpager = rootView.findViewById(id);
      if (veryImageViewpager == null) {
        break missingId;
      }

      id = R.id.very_image_viewpager_text;
      TextView veryImageViewpagerText = rootView.findViewById(id);
      if (veryImageViewpagerText == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other type throws ClassCastException.
      return new ActivityViewBigImageBinding((RelativeLayout) rootView, saveBtn, veryImageViewpager,
          veryImageViewpagerText);
    }
    // For example, if save_btn exists but very_image_viewpager does not, id holds
    // R.id.very_image_viewpager and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
