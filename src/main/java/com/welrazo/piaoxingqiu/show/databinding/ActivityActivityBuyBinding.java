/*
 * Binds the activity_activity_buy layout's sixteen required children to typed fields. One of them
 * is a nested binding for an included bottom layout rather than a plain view. inflate creates the
 * tree without attaching it, optionally adds it to a parent, then calls bind. bind finds each view
 * by ID in declaration order, stops at the first absent one and throws with that view's resource
 * name. Only when all sixteen are present does it build the binding around the root, cast to
 * ConstraintLayout.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.show.R;

public final class ActivityActivityBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of ItemComboBuyOperateBottomLayoutBinding.bind on the view found at
   * R.id.bottomLayout, not that view itself.
   */
  @NonNull
  public final ItemComboBuyOperateBottomLayoutBinding bottomLayout;

  /**
   * Stores the ViewStub itself. Once the stub is inflated it is replaced in the hierarchy, but
   * this field keeps pointing at the stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub calendarViewStub;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final LinearLayout llSeatPlan;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final RecyclerView rvSeatSession;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectDayTitleTv;

  @NonNull
  public final RecyclerView showSeatplanRV;

  @NonNull
  public final Space space;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvShowDesc;

  @NonNull
  public final TextView tvShowName;

  private ActivityActivityBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemComboBuyOperateBottomLayoutBinding bottomLayout,
      @NonNull ViewStub calendarViewStub, @NonNull RecyclerView dayRecyclerView,
      @NonNull LinearLayout llSeatPlan, @NonNull LinearLayout llSession,
      @NonNull RecyclerView rvSeatSession, @NonNull NestedScrollView scrollView,
      @NonNull TextView selectDayTitleTv, @NonNull RecyclerView showSeatplanRV,
      @NonNull Space space, @NonNull View statusBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvActivityDesc, @NonNull TextView tvLimit, @NonNull TextView tvShowDesc,
      @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.calendarViewStub = calendarViewStub;
    this.dayRecyclerView = dayRecyclerView;
    this.llSeatPlan = llSeatPlan;
    this.llSession = llSession;
    this.rvSeatSession = rvSeatSession;
    this.scrollView = scrollView;
    this.selectDayTitleTv = selectDayTitleTv;
    this.showSeatplanRV = showSeatplanRV;
    this.space = space;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvActivityDesc = tvActivityDesc;
    this.tvLimit = tvLimit;
    this.tvShowDesc = tvShowDesc;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's own root. The
    // optional parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.activity_activity_buy, parent, false);
    if (attachToParent) {
      // Attaching is manual, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityBuyBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the lookup that failed, and the code after this block turns
    // that ID into a resource name.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included view goes to its own binding class's bind as soon as it is found, before any
      // of the remaining lookups run.
      ItemComboBuyOperateBottomLayoutBinding bottomLayoutBinding = ItemComboBuyOperateBottomLayoutBinding.bind(bottomLayout);

      id = R.id.calendarViewStub;
      // Only the stub is located here; nothing in bind inflates its contents.
      ViewStub calendarViewStub = rootView.findViewById(id);
      if (calendarViewStub == null) {
        break missingId;
      }

      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = rootView.findViewById(id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.llSeatPlan;
      LinearLayout llSeatPlan = rootView.findViewById(id);
      if (llSeatPlan == null) {
        break missingId;
      }

      id = R.id.llSession;
      LinearLayout llSession = rootView.findViewById(id);
      if (llSession == null) {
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

      id = R.id.selectDayTitleTv;
      TextView selectDayTitleTv = rootView.findViewById(id);
      if (selectDayTitleTv == null) {
        break missingId;
      }

      id = R.id.showSeatplanRV;
      RecyclerView showSeatplanRV = rootView.findViewById(id);
      if (showSeatplanRV == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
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

      id = R.id.tvActivityDesc;
      TextView tvActivityDesc = rootView.findViewById(id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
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

      // Argument order must match the constructor's parameter order. There are five TextViews,
      // three RecyclerViews and two LinearLayouts, so a swap would still compile but bind the
      // wrong views.
      return new ActivityActivityBuyBinding((ConstraintLayout) rootView, bottomLayoutBinding,
          calendarViewStub, dayRecyclerView, llSeatPlan, llSession, rvSeatSession, scrollView,
          selectDayTitleTv, showSeatplanRV, space, statusBar, titleBar, tvActivityDesc, tvLimit,
          tvShowDesc, tvShowName);
    }
    // getResourceName yields the package:type/entry name, so a missing tvLimit is reported by its
    // entry name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
