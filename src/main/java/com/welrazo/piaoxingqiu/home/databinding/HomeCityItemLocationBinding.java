/*
 * Binds home_city_item_location, a LinearLayout with a city text view, a notify container and
 * notify text and button views. inflate creates the tree and calls bind, which finds the four
 * children by id in the order city_tv, notify_btn, notify_ll, notify_tv and builds the binding
 * once all are found; the first absent id ends the search with a NullPointerException naming it.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class HomeCityItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView notifyBtn;

  /**
   * Typed as LinearLayout, so the view with id notify_ll must be one; otherwise the assignment
   * from findViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout notifyLl;

  @NonNull
  public final TextView notifyTv;

  private HomeCityItemLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView cityTv,
      @NonNull TextView notifyBtn, @NonNull LinearLayout notifyLl, @NonNull TextView notifyTv) {
    this.rootView = rootView;
    this.cityTv = cityTv;
    this.notifyBtn = notifyBtn;
    this.notifyLl = notifyLl;
    this.notifyTv = notifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCityItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCityItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the following addView requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.home_city_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCityItemLocationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.notify_btn;
      TextView notifyBtn = rootView.findViewById(id);
      if (notifyBtn == null) {
        break missingId;
      }

      id = R.id.notify_ll;
      LinearLayout notifyLl = rootView.findViewById(id);
      if (notifyLl == null) {
        break missingId;
      }

      id = R.id.notify_tv;
      TextView notifyTv = rootView.findViewById(id);
      if (notifyTv == null) {
        break missingId;
      }

      return new HomeCityItemLocationBinding((LinearLayout) rootView, cityTv, notifyBtn, notifyLl,
          notifyTv);
    }
    // With notify_ll removed, city_tv and notify_btn pass, id holds R.id.notify_ll, and the
    // message ends with a name like package:id/notify_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
