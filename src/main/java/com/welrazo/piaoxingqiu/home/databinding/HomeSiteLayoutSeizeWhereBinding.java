/*
 * Binds the home_site_layout_seize_where layout, a LinearLayout root holding a
 * StickyListHeadersListView, a QuickIndexBar, a TextView and a MultiStateView. inflate builds the
 * hierarchy and calls bind, which finds each child by ID in declaration order and builds the
 * holder only once all four are found. The first absent ID ends the labelled block and is reported
 * by its resource name in a NullPointerException.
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

import com.weltavan.android.stickylistheaders.StickyListHeadersListView;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.app.widgets.QuickIndexBar;
import com.welrazo.piaoxingqiu.home.R;

public final class HomeSiteLayoutSeizeWhereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyListHeadersListView cityListView;

  @NonNull
  public final QuickIndexBar cityQuckIndexBar;

  @NonNull
  public final TextView letterTv;

  @NonNull
  public final MultiStateView multiStateView;

  private HomeSiteLayoutSeizeWhereBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView cityListView, @NonNull QuickIndexBar cityQuckIndexBar,
      @NonNull TextView letterTv, @NonNull MultiStateView multiStateView) {
    this.rootView = rootView;
    this.cityListView = cityListView;
    this.cityQuckIndexBar = cityQuckIndexBar;
    this.letterTv = letterTv;
    this.multiStateView = multiStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSiteLayoutSeizeWhereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSiteLayoutSeizeWhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attaching is a separate step below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_site_layout_seize_where, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSiteLayoutSeizeWhereBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Check order decides the error: with both city_quckIndexBar and multiStateView absent, the
    // exception names city_quckIndexBar because that check runs first.
    missingId: {
      StickyListHeadersListView cityListView = rootView.findViewById(R.id.city_listView);
      if (cityListView == null) {
        id = R.id.city_listView;
        break missingId;
      }

      QuickIndexBar cityQuckIndexBar = rootView.findViewById(R.id.city_quckIndexBar);
      if (cityQuckIndexBar == null) {
        id = R.id.city_quckIndexBar;
        break missingId;
      }

      // findViewById matches at any depth under the root, so letter_tv may be nested inside other
      // containers of this layout.
      TextView letterTv = rootView.findViewById(R.id.letter_tv);
      if (letterTv == null) {
        id = R.id.letter_tv;
        break missingId;
      }

      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        id = R.id.multiStateView;
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a LinearLayout still fails here
      // with ClassCastException.
      return new HomeSiteLayoutSeizeWhereBinding((LinearLayout) rootView, cityListView, cityQuckIndexBar, letterTv, multiStateView);
    }
    // Reached only by a break, with id holding the missing view's ID; the message carries its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
