/*
 * Wraps the show_detail_dislog_tip_info_item layout, a LinearLayout root holding a title TextView
 * and a content TextView, in one object with typed fields. A caller inflates through either
 * inflate overload or passes an inflated view to bind. bind looks the content view up first and
 * the title view second. It returns a binding only when both are found; otherwise it throws with
 * the name of the missing id.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class ShowDetailDislogTipInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipInfoContentTv;

  @NonNull
  public final TextView tipInfoTitleTv;

  private ShowDetailDislogTipInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipInfoContentTv, @NonNull TextView tipInfoTitleTv) {
    this.rootView = rootView;
    this.tipInfoContentTv = tipInfoContentTv;
    this.tipInfoTitleTv = tipInfoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailDislogTipInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailDislogTipInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root rather than
    // the parent. Because of that, the root can be cast to LinearLayout in bind.
    View root = inflater.inflate(R.layout.show_detail_dislog_tip_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailDislogTipInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named.
    int id;
    // Only the first missing view is reported: if both are absent, the message names
    // tip_info_content_tv, because it is checked first.
    missingId: {
      id = R.id.tip_info_content_tv;
      TextView tipInfoContentTv = rootView.findViewById(id);
      if (tipInfoContentTv == null) {
        break missingId;
      }

      id = R.id.tip_info_title_tv;
      TextView tipInfoTitleTv = rootView.findViewById(id);
      if (tipInfoTitleTv == null) {
        break missingId;
      }

      return new ShowDetailDislogTipInfoItemBinding((LinearLayout) rootView, tipInfoContentTv,
          tipInfoTitleTv);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
