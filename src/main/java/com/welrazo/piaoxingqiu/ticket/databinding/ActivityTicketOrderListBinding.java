/*
 * Binds the order-list activity layout. `inflate` turns the layout resource into a view tree and
 * hands its root to `bind`. `bind` looks up seven descendant views by id and stores them, with the
 * root, in one holder whose fields are all final. Callers either inflate a new tree or bind an
 * existing one. In both cases a missing descendant ends in a NullPointerException naming the
 * absent id, so a returned holder never has a null field.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.ticket.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTicketOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bgContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTicketOrder;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityTicketOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgContainer, @NonNull ImageView ivClose, @NonNull MultiStateView multiStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTicketOrder,
      @NonNull View statusBar, @NonNull TextView tvTitle) {
    // The constructor is private, so a holder can only come from `bind`, after every view has been
    // found.
    this.root = rootView;
    this.bgContainer = bgContainer;
    this.ivClose = ivClose;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.rvTicketOrder = rvTicketOrder;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTicketOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it, and
    // attaching is done by hand below. Because of this, passing attachToParent true with a null
    // parent fails with a NullPointerException at `addView`.
    View root = inflater.inflate(R.layout.activity_ticket_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with `id` still holding the lookup that failed, so the code after
    // the block reports the first missing view in declaration order. For example, if bgContainer
    // is found but ivClose is not, the message names R.id.ivClose.
    missingId: {
      id = R.id.bgContainer;
      View bgContainer = rootView.findViewById(id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTicketOrder;
      RecyclerView rvTicketOrder = rootView.findViewById(id);
      if (rvTicketOrder == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTicketOrderListBinding((ConstraintLayout) rootView, bgContainer, ivClose,
          multiStateView, refreshLayout, rvTicketOrder, statusBar, tvTitle);
    }
    // `getResourceName` turns the integer id back into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
