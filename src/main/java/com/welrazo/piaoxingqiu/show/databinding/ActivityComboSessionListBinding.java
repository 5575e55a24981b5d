/*
 * Binds the activity_combo_session_list layout's fifteen required children to typed fields, rooted
 * at a ConstraintLayout. inflate builds the tree, using the parent only for layout params,
 * optionally attaches it, and delegates to bind. bind checks each ID in declaration order and
 * throws at the first absent one, naming it. The instance is built only after all fifteen are
 * found.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.show.R;

public final class ActivityComboSessionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddCount;

  @NonNull
  public final ImageButton btnMinusCount;

  /**
   * A nested ConstraintLayout child, distinct from the private root of the same type.
   */
  @NonNull
  public final ConstraintLayout clCount;

  /**
   * Comes from the app's own widgets package. The binding only locates it and does not set any
   * state on it.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rvSeatSession;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountInfo;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSeatPlanDesc;

  @NonNull
  public final TextView tvShowDesc;

  @NonNull
  public final TextView tvShowName;

  private ActivityComboSessionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddCount, @NonNull ImageButton btnMinusCount,
      @NonNull ConstraintLayout clCount, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rvSeatSession, @NonNull NestedScrollView scrollView,
      @NonNull View statusBar, @NonNull TitleBar titleBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvCount, @NonNull TextView tvCountInfo, @NonNull TextView tvLimit,
      @NonNull TextView tvSeatPlanDesc, @NonNull TextView tvShowDesc,
      @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.btnAddCount = btnAddCount;
    this.btnMinusCount = btnMinusCount;
    this.clCount = clCount;
    this.multiStateView = multiStateView;
    this.rvSeatSession = rvSeatSession;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvCountInfo = tvCountInfo;
    this.tvLimit = tvLimit;
    this.tvSeatPlanDesc = tvSeatPlanDesc;
    this.tvShowDesc = tvShowDesc;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Attachment is done below
    // instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_combo_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboSessionListBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past this block with id holding the view that was not found. For example,
    // if btnAddCount and btnMinusCount exist but clCount does not, id is R.id.clCount and the
    // later lookups never run.
    missingId: {
      id = R.id.btnAddCount;
      ImageButton btnAddCount = rootView.findViewById(id);
      if (btnAddCount == null) {
        break missingId;
      }

      id = R.id.btnMinusCount;
      ImageButton btnMinusCount = rootView.findViewById(id);
      if (btnMinusCount == null) {
        break missingId;
      }

      id = R.id.clCount;
      ConstraintLayout clCount = rootView.findViewById(id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rvSeatSession;
      RecyclerView rvSeatSession = rootView.findViewById(id);
      if (rvSeatSession == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountInfo;
      TextView tvCountInfo = rootView.findViewById(id);
      if (tvCountInfo == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvSeatPlanDesc;
      TextView tvSeatPlanDesc = rootView.findViewById(id);
      if (tvSeatPlanDesc == null) {
        break missingId;
      }

      id = R.id.tvShowDesc;
      TextView tvShowDesc = rootView.findViewById(id);
      if (tvShowDesc == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      // Argument order must match the constructor. Seven parameters are TextView and two are
      // ImageButton, so a swap would still compile but mix up the views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityComboSessionListBinding((ConstraintLayout) rootView, btnAddCount,
          btnMinusCount, clCount, multiStateView, rvSeatSession, scrollView, statusBar, titleBar,
          tvConfirm, tvCount, tvCountInfo, tvLimit, tvSeatPlanDesc, tvShowDesc, tvShowName);
    }
    // The integer ID is turned into its package:type/entry name so the message identifies the
    // layout child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
