/*
 * Binds the dialog_permission_tips layout, a ConstraintLayout holding seven text views, to typed
 * fields. inflate creates the tree, optionally attaches it to a parent, and defers to bind. bind
 * searches for the views by id in field order and constructs the binding once all seven are found;
 * otherwise it throws a NullPointerException carrying the resource name of the first id that was
 * not found.
 */
package com.welrazo.piaoxingqiu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.home.R;
import com.welrazo.piaoxingqiu.home.R;

public final class DialogPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecode;

  @NonNull
  public final TextView tvStorage;

  /**
   * Private, so instances come from bind, which passes no null argument.
   */
  private DialogPermissionTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull TextView title, @NonNull TextView tvCalendar, @NonNull TextView tvLocation,
      @NonNull TextView tvPhone, @NonNull TextView tvRecode, @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
    this.tvCalendar = tvCalendar;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvRecode = tvRecode;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // without adding it; the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the order confirm, title, tvCalendar, tvLocation, tvPhone, tvRecode,
    // tvStorage, so when several are absent the error names the earliest; with tvPhone and
    // tvStorage both gone, it reports tvPhone.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      TextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRecode;
      TextView tvRecode = rootView.findViewById(id);
      if (tvRecode == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; otherwise this
      // throws ClassCastException.
      return new DialogPermissionTipsBinding((ConstraintLayout) rootView, confirm, title,
          tvCalendar, tvLocation, tvPhone, tvRecode, tvStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
