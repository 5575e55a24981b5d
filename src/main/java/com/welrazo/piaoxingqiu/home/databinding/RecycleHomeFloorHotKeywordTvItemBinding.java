/*
 * Binds the recycle_home_floor_hot_keyword_tv_item layout, whose root is a single TextView. bind
 * does no child lookups: it checks the root for null and exposes the same TextView through
 * getRoot() and through hotTv. inflate builds the view and may attach it before binding.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;

import java.util.Objects;

public final class RecycleHomeFloorHotKeywordTvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This field is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final TextView hotTv;

  private RecycleHomeFloorHotKeywordTvItemBinding(@NonNull TextView rootView,
      @NonNull TextView hotTv) {
    this.rootView = rootView;
    this.hotTv = hotTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeFloorHotKeywordTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeFloorHotKeywordTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens below only when
    // requested.
    View root = inflater.inflate(R.layout.recycle_home_floor_hot_keyword_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeFloorHotKeywordTvItemBinding bind(@NonNull View rootView) {
    // There are only two ways to fail: a null root throws NullPointerException with the message
    // rootView, and a root that is not a TextView throws ClassCastException at the next cast.
    Objects.requireNonNull(rootView, "rootView");

    TextView hotTv = (TextView) rootView;

    return new RecycleHomeFloorHotKeywordTvItemBinding((TextView) rootView, hotTv);
  }
}
