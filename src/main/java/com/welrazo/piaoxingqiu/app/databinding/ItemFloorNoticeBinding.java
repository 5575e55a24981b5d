/*
 * Binds item_floor_notice, whose top element is itself the notice TextView, so bind needs no child
 * lookup and can never fail with a missing-id error.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class ItemFloorNoticeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noticeTv;

  private ItemFloorNoticeBinding(@NonNull TextView rootView, @NonNull TextView noticeTv) {
    this.rootView = rootView;
    this.noticeTv = noticeTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_floor_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorNoticeBinding bind(@NonNull View rootView) {
    // Checking for null first gives a named failure before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as noticeTv, so both fields point at the same TextView and text set through
    // either shows in the one view. A root of any other type fails here with a ClassCastException.
    TextView noticeTv = (TextView) rootView;

    return new ItemFloorNoticeBinding((TextView) rootView, noticeTv);
  }
}
