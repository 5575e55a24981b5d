/*
 * Wraps the inflated home_city_list_letter_item layout, a RelativeLayout root holding one TextView
 * with ID letter_tv, so callers reach that view through a field instead of repeated lookups. Both
 * inflate overloads end in bind, which does the single findViewById and builds the holder. A
 * missing view surfaces as an exception rather than as a null field.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;

public final class HomeCityListLetterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView letterTv;

  private HomeCityListLetterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView letterTv) {
    this.rootView = rootView;
    this.letterTv = letterTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCityListLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCityListLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout parameters and attaching
    // is done below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.home_city_list_letter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCityListLetterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so letter_tv need not be a direct
      // child of the RelativeLayout.
      TextView letterTv = rootView.findViewById(R.id.letter_tv);
      if (letterTv == null) {
        id = R.id.letter_tv;
        break missingId;
      }

      return new HomeCityListLetterItemBinding((RelativeLayout) rootView, letterTv);
    }
    // Reached only through the break; the message ends with the missing ID's resource name in
    // package:type/entry form, which locates the absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
