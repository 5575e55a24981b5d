/*
 * Binds the player status layout that has a FrameLayout root. Its seven children include two
 * LinearLayouts, three TextViews, an image view and a CountDownBar widget from the framework's
 * countdown package. Each inflate overload inflates unattached, optionally adds the root to a
 * parent, and then calls bind. bind requires every child, resolving them in a fixed order and
 * throwing with the resource name of the first one missing. Callers can therefore read any field
 * of a returned binding without null checks.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.framework.utils.countdown.widget.CountDownBar;

import res.IdRes;
import res.LayoutIds;

public final class FragmentPlayerStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appointmentTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final CountDownBar countDownBar;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final ImageView emptyViewIv;

  @NonNull
  public final TextView emptyViewTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private so that instances exist only through bind, which supplies a non-null view for every
   * parameter.
   */
  private FragmentPlayerStatusEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appointmentTv, @NonNull LinearLayout contentLl,
      @NonNull CountDownBar countDownBar, @NonNull LinearLayout emptyLl,
      @NonNull ImageView emptyViewIv, @NonNull TextView emptyViewTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.appointmentTv = appointmentTv;
    this.contentLl = contentLl;
    this.countDownBar = countDownBar;
    this.emptyLl = emptyLl;
    this.emptyViewIv = emptyViewIv;
    this.emptyViewTv = emptyViewTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to inflate, so the returned
    // root is always this layout's FrameLayout; a true flag with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_player_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerStatusEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the next ID into id before searching, so the exception after this block
    // reports the first absent child.
    missingId: {
      id = IdRes.appointmentTv;
      TextView appointmentTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTv == null) {
        break missingId;
      }

      id = IdRes.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // The CountDownBar lookup is typed by assignment; if the view under this ID is of another
      // class, the assignment throws ClassCastException instead of breaking out.
      id = IdRes.countDownBar;
      CountDownBar countDownBar = ViewBindings.findChildViewById(rootView, id);
      if (countDownBar == null) {
        break missingId;
      }

      id = IdRes.emptyLl;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = IdRes.emptyViewIv;
      ImageView emptyViewIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewIv == null) {
        break missingId;
      }

      id = IdRes.emptyViewTv;
      TextView emptyViewTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTv == null) {
        break missingId;
      }

      id = IdRes.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The FrameLayout cast is checked last, after all children are found; a root of another type
      // fails here.
      return new FragmentPlayerStatusEmptyBinding((FrameLayout) rootView, appointmentTv, contentLl,
          countDownBar, emptyLl, emptyViewIv, emptyViewTv, nameTv);
    }
    // When getResourceName cannot name the ID, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
