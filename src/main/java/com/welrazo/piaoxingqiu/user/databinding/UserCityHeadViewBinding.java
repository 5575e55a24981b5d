/*
 * Binds the user_city_head_view layout, a LinearLayout root that holds a grid view of hot cities
 * and a letter text, to typed fields. inflate creates the tree and passes it to bind. bind finds
 * both views by ID before constructing, and otherwise throws a NullPointerException naming the
 * missing one.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.framework.ui.NoScrollGridView;
import com.welrazo.piaoxingqiu.user.R;

public final class UserCityHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView hotCityGridView;

  @NonNull
  public final TextView letterTv;

  private UserCityHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView hotCityGridView, @NonNull TextView letterTv) {
    this.rootView = rootView;
    this.hotCityGridView = hotCityGridView;
    this.letterTv = letterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCityHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCityHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but is added only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.user_city_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCityHeadViewBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the error names the missing one.
    String missingId;
    missingId: {
      // Checked first, so if both views are absent the error names hotCityGridView rather than
      // letterTv.
      missingId = "hotCityGridView";
      NoScrollGridView hotCityGridView = rootView.findViewById(R.id.hot_city_gridView);
      if (hotCityGridView == null) {
        break missingId;
      }

      missingId = "letterTv";
      TextView letterTv = rootView.findViewById(R.id.letter_tv);
      if (letterTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws a
      // ClassCastException even when both children exist.
      return new UserCityHeadViewBinding((LinearLayout) rootView, hotCityGridView, letterTv);
    }
    // Reached only through a break, with missingId holding the name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
