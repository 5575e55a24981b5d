/*
 * Binds the user_city_list_letter_item layout, a RelativeLayout holding a letter text, to a typed
 * binding. inflate creates the view and passes it to bind. bind finds the letter text by ID or
 * throws, and getRoot returns the RelativeLayout.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.user.R;

public final class UserCityListLetterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView letterTv;

  private UserCityListLetterItemBinding(@NonNull RelativeLayout rootView,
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
  public static UserCityListLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCityListLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets matching layout params, but attaching waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.user_city_list_letter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCityListLetterItemBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the error names the missing one.
    String missingId;
    missingId: {
      // letter_tv is the same resource ID that the city head binding uses. Each binding searches
      // only inside its own root, so the two do not collide.
      missingId = "letterTv";
      TextView letterTv = rootView.findViewById(R.id.letter_tv);
      if (letterTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws a
      // ClassCastException here.
      return new UserCityListLetterItemBinding((RelativeLayout) rootView, letterTv);
    }
    // The only way here is a null letter_tv, which gives "Missing required view with ID:
    // letterTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
