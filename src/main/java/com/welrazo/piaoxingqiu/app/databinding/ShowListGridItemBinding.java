/*
 * Wraps the show_list_grid_item layout in one object with typed fields. The layout has a
 * RelativeLayout root and nine child views: a background image, a tag group, an index text, a
 * support image, a price, category, name and time texts, and a SimpleDraweeView poster. Both
 * inflate overloads inflate the layout without attaching it, attach it with addView only when
 * asked, and then hand the root to bind. bind finds each child by id in the same order as the
 * constructor parameters, and any child it cannot find aborts the whole binding. A binding that is
 * returned therefore has all nine fields set.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.app.widgets.AdjustFlexViewGroup;

public final class ShowListGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final AdjustFlexViewGroup flexShowTag;

  @NonNull
  public final FontTextView indexTv;

  @NonNull
  public final ImageView ivSupportVip;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final TextView showCategory;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final SimpleDraweeView svPoster;

  private ShowListGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull AdjustFlexViewGroup flexShowTag, @NonNull FontTextView indexTv,
      @NonNull ImageView ivSupportVip, @NonNull FontTextView price,
      @NonNull TextView showCategory, @NonNull TextView showName, @NonNull TextView showTime,
      @NonNull SimpleDraweeView svPoster) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.flexShowTag = flexShowTag;
    this.indexTv = indexTv;
    this.ivSupportVip = ivSupportVip;
    this.price = price;
    this.showCategory = showCategory;
    this.showName = showName;
    this.showTime = showTime;
    this.svPoster = svPoster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is attached by the addView call
    // below, so it is never added twice.
    View root = inflater.inflate(R.layout.show_list_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListGridItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named.
    int id;
    // The checks run in this fixed order and stop at the first failure. If, say, indexTv and price
    // are both absent, the error names indexTv, and price is never looked up.
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.flexShowTag;
      // findViewById returns the type the variable declares, so a view with this id but of a
      // different class fails with a ClassCastException rather than the missing-view error.
      AdjustFlexViewGroup flexShowTag = rootView.findViewById(id);
      if (flexShowTag == null) {
        break missingId;
      }

      id = R.id.indexTv;
      FontTextView indexTv = rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.ivSupportVip;
      ImageView ivSupportVip = rootView.findViewById(id);
      if (ivSupportVip == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.showCategory;
      TextView showCategory = rootView.findViewById(id);
      if (showCategory == null) {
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

      id = R.id.svPoster;
      SimpleDraweeView svPoster = rootView.findViewById(id);
      if (svPoster == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another class throws ClassCastException
      // here, after all the child lookups have already passed.
      return new ShowListGridItemBinding((RelativeLayout) rootView, bgIv, flexShowTag, indexTv,
          ivSupportVip, price, showCategory, showName, showTime, svPoster);
    }
    // id still holds whichever lookup returned null when its break ran. getResourceName expands
    // it, e.g. R.id.svPoster, into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
