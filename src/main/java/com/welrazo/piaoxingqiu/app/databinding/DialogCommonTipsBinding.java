/*
 * Wraps a view tree inflated from the dialog_common_tips layout and gives typed, non-null
 * references to its root ConstraintLayout and its six children: groupAction, ivClose, line,
 * recyclerview, titleTv and tvAction. Both inflate overloads end in bind, and callers can also
 * pass an already inflated tree straight to bind. bind looks up each child by id and builds an
 * instance only when every lookup succeeds, so a constructed binding never holds a null view.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;

public final class DialogCommonTipsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAction;

  private DialogCommonTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAction,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull RecyclerView recyclerview,
      @NonNull TextView titleTv, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.groupAction = groupAction;
    this.ivClose = ivClose;
    this.line = line;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can supply layout params
    // without the view being added; the add happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.groupAction;
      Group groupAction = rootView.findViewById(id);
      if (groupAction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must be a ConstraintLayout; any other
      // type fails here with a ClassCastException instead of the missing-view error.
      return new DialogCommonTipsBinding((ConstraintLayout) rootView, groupAction, ivClose, line,
          recyclerview, titleTv, tvAction);
    }
    // id still holds the lookup that failed; if ivClose is absent, the break comes right after id
    // became R.id.ivClose, so the message names that view and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
