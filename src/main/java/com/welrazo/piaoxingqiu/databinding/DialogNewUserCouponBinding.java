/*
 * Binds a LinearLayout-rooted tree holding an ImageView and a SimpleDraweeView to fields. inflate
 * creates the tree and calls bind, which checks that both views exist before building the
 * instance.
 */
package com.welrazo.piaoxingqiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.R;

public final class DialogNewUserCouponBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView closeIv;

  @NonNull public final SimpleDraweeView posterSdv;

  private DialogNewUserCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull SimpleDraweeView posterSdv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.posterSdv = posterSdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. Attaching to parent is a separate
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding that view's id. closeIv is checked first, so
    // if both views are absent only closeIv is reported.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.posterSdv;
      SimpleDraweeView posterSdv = rootView.findViewById(id);
      if (posterSdv == null) {
        break missingId;
      }

      return new DialogNewUserCouponBinding((LinearLayout) rootView, closeIv, posterSdv);
    }
    // Reached only on a break; the message is built from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
