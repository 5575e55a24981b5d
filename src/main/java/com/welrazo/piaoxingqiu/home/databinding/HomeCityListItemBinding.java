/*
 * Binds home_city_list_item, a LinearLayout row with two text views and a selection image, to
 * typed fields. inflate creates the row and passes it to bind, which looks up bottom_view,
 * city_name_tv and selected_iv by id in that order and builds the binding when all three are
 * present. A missing id stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class HomeCityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as a view, this is typed TextView, so the bottom_view id must belong to a
   * TextView or the lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView bottomView;

  @NonNull
  public final TextView cityNameTv;

  @NonNull
  public final ImageView selectedIv;

  private HomeCityListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomView,
      @NonNull TextView cityNameTv, @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cityNameTv = cityNameTv;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add, when requested, happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCityListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_view;
      TextView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.city_name_tv;
      TextView cityNameTv = rootView.findViewById(id);
      if (cityNameTv == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = rootView.findViewById(id);
      if (selectedIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeCityListItemBinding((LinearLayout) rootView, bottomView, cityNameTv,
          selectedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
