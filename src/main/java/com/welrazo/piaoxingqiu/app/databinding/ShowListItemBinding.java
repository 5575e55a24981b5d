/*
 * Wraps the show_list_item layout in one object with typed fields. The layout has a RelativeLayout
 * root and ten child views: a tag group, an index text, a support image, a price, category, name
 * and time texts, a SimpleDraweeView poster, a city text and a venue text. Both inflate overloads
 * inflate without attaching, attach with addView only when asked, and pass the root to bind. bind
 * looks each child up by id, in the order of the constructor parameters. It returns a binding only
 * when every lookup succeeds, so no field of a returned instance is null.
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

public final class ShowListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final TextView tvShowCity;

  @NonNull
  public final TextView venueName;

  private ShowListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AdjustFlexViewGroup flexShowTag, @NonNull FontTextView indexTv,
      @NonNull ImageView ivSupportVip, @NonNull FontTextView price,
      @NonNull TextView showCategory, @NonNull TextView showName, @NonNull TextView showTime,
      @NonNull SimpleDraweeView svPoster, @NonNull TextView tvShowCity,
      @NonNull TextView venueName) {
    this.rootView = rootView;
    this.flexShowTag = flexShowTag;
    this.indexTv = indexTv;
    this.ivSupportVip = ivSupportVip;
    this.price = price;
    this.showCategory = showCategory;
    this.showName = showName;
    this.showTime = showTime;
    this.svPoster = svPoster;
    this.tvShowCity = tvShowCity;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left without container layout params and is not attached to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params; the addView below attaches the view
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.show_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named.
    int id;
    // Every lookup that returns null breaks out of this labelled block with id still set to that
    // view. Code after the block therefore knows which one was missing without tracking any other
    // state.
    missingId: {
      id = R.id.flexShowTag;
      // If several views are missing, the message names only the first in this order. If
      // flexShowTag and venueName are both absent, for example, it reports flexShowTag.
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

      id = R.id.tvShowCity;
      TextView tvShowCity = rootView.findViewById(id);
      if (tvShowCity == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = rootView.findViewById(id);
      if (venueName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of any other class throws
      // ClassCastException at this point.
      return new ShowListItemBinding((RelativeLayout) rootView, flexShowTag, indexTv, ivSupportVip,
          price, showCategory, showName, showTime, svPoster, tvShowCity, venueName);
    }
    // Example: if only venueName is missing, all nine earlier lookups pass, the last one breaks,
    // and the message names venueName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
