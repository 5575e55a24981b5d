/*
 * Binds a ConstraintLayout with two ShakeEditText inputs and two TextViews, exposing them as final
 * fields. inflate delegates to bind. bind casts the root first and then checks the four children
 * in order, so the first missing one decides the error message.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.ShakeEditText;
import com.welrazo.piaoxingqiu.order.R;

public final class OrderEnsureLayoutEticketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, set by cast in bind, so it matches getRoot.
   */
  @NonNull
  public final ConstraintLayout orderEnsureLayoutEticket;

  @NonNull
  public final ShakeEditText takecellphone;

  @NonNull
  public final ShakeEditText takereceiver;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  private OrderEnsureLayoutEticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout orderEnsureLayoutEticket, @NonNull ShakeEditText takecellphone,
      @NonNull ShakeEditText takereceiver, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone) {
    this.rootView = rootView;
    this.orderEnsureLayoutEticket = orderEnsureLayoutEticket;
    this.takecellphone = takecellphone;
    this.takereceiver = takereceiver;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureLayoutEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureLayoutEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ensure_layout_eticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureLayoutEticketBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, id holds its resource id.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type throws ClassCastException before a
      // missing child could be reported.
      ConstraintLayout orderEnsureLayoutEticket = (ConstraintLayout) rootView;

      id = R.id.takecellphone;
      // findViewById's generic result is cast on assignment. A view with this id but another class
      // fails with ClassCastException, not with the missing-view error.
      ShakeEditText takecellphone = rootView.findViewById(id);
      if (takecellphone == null) {
        break missingId;
      }

      id = R.id.takereceiver;
      ShakeEditText takereceiver = rootView.findViewById(id);
      if (takereceiver == null) {
        break missingId;
      }

      // These lookups use the underscore ids tv_contact_name and tv_contact_phone while the fields
      // are camel case, so a renamed id must be changed here too.
      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      return new OrderEnsureLayoutEticketBinding((ConstraintLayout) rootView,
          orderEnsureLayoutEticket, takecellphone, takereceiver, tvContactName, tvContactPhone);
    }
    // Reached only through a break, with id set to the last lookup tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
