/*
 * Binds the user_city_list_item layout, whose root is a single TextView, to a typed binding.
 * inflate creates the view and passes it to bind, and getRoot returns that TextView.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.user.R;

public final class UserCityListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cityNameTv;

  private UserCityListItemBinding(@NonNull TextView rootView, @NonNull TextView cityNameTv) {
    this.rootView = rootView;
    this.cityNameTv = cityNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCityListItemBinding bind(@NonNull View rootView) {
    // A plain TextView has no children, so this lookup succeeds only when the root itself carries
    // city_name_tv. In that case cityNameTv and rootView are the same object.
    TextView cityNameTv = rootView.findViewById(R.id.city_name_tv);
    if (cityNameTv == null) {
      // With only one view to check, the name is given directly instead of through a labeled
      // block.
      throw new NullPointerException("Missing required view with ID: ".concat("cityNameTv"));
    }

    // The cast requires the root to be a TextView, which is the type getRoot declares.
    return new UserCityListItemBinding((TextView) rootView, cityNameTv);
  }
}
