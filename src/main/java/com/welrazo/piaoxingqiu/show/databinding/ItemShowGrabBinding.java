/*
 * Binds the show-grab list item layout to typed view references, either by inflating
 * R.layout.item_show_grab or by taking an existing root. Both inflate overloads end in bind. bind
 * finds twelve child views by ID under the root and passes them, with the root, to the private
 * constructor. Every instance therefore holds non-null references that are fixed when it is
 * created. If the layout lacks any of those IDs, bind throws rather than returning a partial
 * binding.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemShowGrabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to ConstraintLayout
   * after all lookups succeed, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CountDownBar countDownBar;

  @NonNull
  public final Group groupCountDown;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final SimpleDraweeView svPoster;

  @NonNull
  public final TextView tvGrab;

  @NonNull
  public final TextView tvShowCity;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView venueName;

  @NonNull
  public final View viewItemShowGrabBackground;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private ItemShowGrabBinding(@NonNull ConstraintLayout root, @NonNull CountDownBar countDownBar,
      @NonNull Group groupCountDown, @NonNull FontTextView price, @NonNull TextView showName,
      @NonNull TextView showTime, @NonNull Space spaceBottom, @NonNull SimpleDraweeView svPoster,
      @NonNull TextView tvGrab, @NonNull TextView tvShowCity, @NonNull TextView tvTime,
      @NonNull TextView venueName, @NonNull View viewItemShowGrabBackground) {
    this.root = root;
    this.countDownBar = countDownBar;
    this.groupCountDown = groupCountDown;
    this.price = price;
    this.showName = showName;
    this.showTime = showTime;
    this.spaceBottom = spaceBottom;
    this.svPoster = svPoster;
    this.tvGrab = tvGrab;
    this.tvShowCity = tvShowCity;
    this.tvTime = tvTime;
    this.venueName = venueName;
    this.viewItemShowGrabBackground = viewItemShowGrabBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemShowGrabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, because inflating with attach true
    // would return the parent instead of the layout root that bind needs. Passing parent still
    // lets the inflater build the root's layout params for that container.
    View root = inflater.inflate(R.layout.item_show_grab, parent, false);
    // Calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowGrabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block runs the lookups in field order, and any null breaks straight to the throw
    // below with id still holding the ID that failed. For example, if price is absent, id ends as
    // R.id.price and the nine later IDs are never searched.
    missingId: {
      id = R.id.countDownBar;
      // findViewById is generic, so a view of another class under this ID fails the implicit cast
      // with ClassCastException instead of returning null.
      CountDownBar countDownBar = rootView.findViewById(id);
      if (countDownBar == null) {
        break missingId;
      }

      id = R.id.groupCountDown;
      Group groupCountDown = rootView.findViewById(id);
      if (groupCountDown == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.svPoster;
      SimpleDraweeView svPoster = rootView.findViewById(id);
      if (svPoster == null) {
        break missingId;
      }

      id = R.id.tvGrab;
      TextView tvGrab = rootView.findViewById(id);
      if (tvGrab == null) {
        break missingId;
      }

      id = R.id.tvShowCity;
      TextView tvShowCity = rootView.findViewById(id);
      if (tvShowCity == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = rootView.findViewById(id);
      if (venueName == null) {
        break missingId;
      }

      id = R.id.view_item_show_grab_background;
      View viewItemShowGrabBackground = rootView.findViewById(id);
      if (viewItemShowGrabBackground == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ItemShowGrabBinding((ConstraintLayout) rootView, countDownBar, groupCountDown,
          price, showName, showTime, spaceBottom, svPoster, tvGrab, tvShowCity, tvTime, venueName,
          viewItemShowGrabBackground);
    }
    // id names the first missing view, and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
