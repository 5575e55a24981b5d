/*
 * Binds the show_activity_buy layout to typed references. These cover its app bar and toolbar,
 * scroll content, several RecyclerViews, a count stepper with add and minus buttons, a calendar
 * ViewStub, and a nested binding for the bottom layout. inflate builds the tree and passes the
 * root to bind. bind checks twenty-three children in a fixed order, then either builds the
 * instance from all of them or throws, naming the first absent id. All fields are final and
 * assigned only in the private constructor, so an instance is never created from a partial lookup.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.show.R;

public final class ShowActivityBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a binding rather than the raw view. It is built by passing the view found under
   * R.id.bottomLayout to ShowBuyOperateBottomLayoutBinding.bind.
   */
  @NonNull
  public final ShowBuyOperateBottomLayoutBinding bottomLayout;

  @NonNull
  public final ImageButton btnAddCount;

  @NonNull
  public final ImageButton btnMinusCount;

  /**
   * Stores the stub itself, not whatever it later inflates. Inflating a ViewStub replaces it in
   * its parent, so after that this field still points to the removed stub.
   */
  @NonNull
  public final ViewStub calendarViewStub;

  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final LinearLayout llSeatPlan;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rvActivityDiscount;

  @NonNull
  public final RecyclerView rvSeatSession;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectDayTitleTv;

  @NonNull
  public final RecyclerView showSeatplanRV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountInfo;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSeatPlanDesc;

  @NonNull
  public final TextView tvShowName;

  /**
   * Typed as plain View, so any view class under vCorner satisfies the lookup.
   */
  @NonNull
  public final View vCorner;

  /**
   * Private, so bind is the only way to create an instance, and it passes every argument only
   * after its lookup returned non-null.
   */
  private ShowActivityBuyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull ShowBuyOperateBottomLayoutBinding bottomLayout,
      @NonNull ImageButton btnAddCount, @NonNull ImageButton btnMinusCount,
      @NonNull ViewStub calendarViewStub, @NonNull ConstraintLayout clCount,
      @NonNull RecyclerView dayRecyclerView, @NonNull LinearLayout llSeatPlan,
      @NonNull LinearLayout llSession, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rvActivityDiscount, @NonNull RecyclerView rvSeatSession,
      @NonNull NestedScrollView scrollView, @NonNull TextView selectDayTitleTv,
      @NonNull RecyclerView showSeatplanRV, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvCount,
      @NonNull TextView tvCountInfo, @NonNull TextView tvLimit, @NonNull TextView tvSeatPlanDesc,
      @NonNull TextView tvShowName, @NonNull View vCorner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.btnAddCount = btnAddCount;
    this.btnMinusCount = btnMinusCount;
    this.calendarViewStub = calendarViewStub;
    this.clCount = clCount;
    this.dayRecyclerView = dayRecyclerView;
    this.llSeatPlan = llSeatPlan;
    this.llSession = llSession;
    this.multiStateView = multiStateView;
    this.rvActivityDiscount = rvActivityDiscount;
    this.rvSeatSession = rvSeatSession;
    this.scrollView = scrollView;
    this.selectDayTitleTv = selectDayTitleTv;
    this.showSeatplanRV = showSeatplanRV;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCount = tvCount;
    this.tvCountInfo = tvCountInfo;
    this.tvLimit = tvLimit;
    this.tvSeatPlanDesc = tvSeatPlanDesc;
    this.tvShowName = tvShowName;
    this.vCorner = vCorner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the returned
    // view stays the LinearLayoutCompat root. Attaching happens by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.show_activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // Looked up as a plain View because the stored field is the nested binding, not a widget.
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before btnAddCount is checked. Anything it throws for the
      // bottom layout therefore surfaces ahead of a missing-id report for any later id of this
      // layout.
      ShowBuyOperateBottomLayoutBinding bindingBottomLayout = ShowBuyOperateBottomLayoutBinding.bind(bottomLayout);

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

      id = R.id.calendarViewStub;
      // bind expects the stub still uninflated. Inflating removes the ViewStub from the tree, so a
      // later lookup under this id no longer returns a stub.
      ViewStub calendarViewStub = rootView.findViewById(id);
      if (calendarViewStub == null) {
        break missingId;
      }

      id = R.id.clCount;
      ConstraintLayout clCount = rootView.findViewById(id);
      if (clCount == null) {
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

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rvActivityDiscount;
      RecyclerView rvActivityDiscount = rootView.findViewById(id);
      if (rvActivityDiscount == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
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

      id = R.id.tvShowName;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.vCorner;
      View vCorner = rootView.findViewById(id);
      if (vCorner == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. The cast comes after all twenty-three lookups, so a
      // wrong root type is reported only when every child was found.
      return new ShowActivityBuyBinding((LinearLayoutCompat) rootView, appBar, bindingBottomLayout,
          btnAddCount, btnMinusCount, calendarViewStub, clCount, dayRecyclerView, llSeatPlan,
          llSession, multiStateView, rvActivityDiscount, rvSeatSession, scrollView,
          selectDayTitleTv, showSeatplanRV, toolbar, toolbarLayout, tvCount, tvCountInfo, tvLimit,
          tvSeatPlanDesc, tvShowName, vCorner);
    }
    // For example, if tvLimit is the first absent id, the nineteen lookups before it succeed and
    // id holds R.id.tvLimit at the break. getResourceName then turns that id into the
    // package:id/tvLimit form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
