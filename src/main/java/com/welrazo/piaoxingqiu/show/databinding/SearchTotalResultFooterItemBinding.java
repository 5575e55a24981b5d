/*
 * Binds the search result footer layout, whose root is itself a TextView, so bind needs no child
 * lookup and one view fills both the root and the title slot.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class SearchTotalResultFooterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private SearchTotalResultFooterItemBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTotalResultFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTotalResultFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the footer TextView itself and not the
    // parent, which bind relies on when it casts.
    View root = inflater.inflate(R.layout.search_total_result_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTotalResultFooterItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter, before either cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title text view.
    TextView tvTitle = (TextView) rootView;

    // rootView and tvTitle refer to the same TextView object. A root of any other type throws
    // ClassCastException at the cast above.
    return new SearchTotalResultFooterItemBinding((TextView) rootView, tvTitle);
  }
}
