/*
 * Binds the show_activity_buy_preview layout to typed references. Thirteen of its fourteen child
 * ids also appear in ShowActivityBuyBinding. It has no count stepper, discount list, bottom layout
 * or multi-state view, and adds a tvChooseSeat text. inflate builds the tree and passes the root
 * to bind, which checks the children in declaration order and throws on the first absent one. The
 * fields are final and set only through the private constructor.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welrazo.piaoxingqiu.show.R;

public final class ShowActivityBuyPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Stores the stub, not its inflated content. Inflating replaces the ViewStub in its parent, so
   * this field then points to a view no longer in the tree.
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
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvChooseSeat;

  @NonNull
  public final TextView tvShowName;

  /**
   * Plain View type, so any view class under vCorner passes the lookup.
   */
  @NonNull
  public final View vCorner;

  /**
   * Private, so bind is the only source of instances, and it calls this only after all fourteen
   * lookups returned non-null.
   */
  private ShowActivityBuyPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewStub calendarViewStub,
      @NonNull RecyclerView dayRecyclerView, @NonNull LinearLayout llSeatPlan,
      @NonNull LinearLayout llSession, @NonNull RecyclerView rvSeatSession,
      @NonNull NestedScrollView scrollView, @NonNull TextView selectDayTitleTv,
      @NonNull RecyclerView showSeatplanRV, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvChooseSeat,
      @NonNull TextView tvShowName, @NonNull View vCorner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calendarViewStub = calendarViewStub;
    this.dayRecyclerView = dayRecyclerView;
    this.llSeatPlan = llSeatPlan;
    this.llSession = llSession;
    this.rvSeatSession = rvSeatSession;
    this.scrollView = scrollView;
    this.selectDayTitleTv = selectDayTitleTv;
    this.showSeatplanRV = showSeatplanRV;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvChooseSeat = tvChooseSeat;
    this.tvShowName = tvShowName;
    this.vCorner = vCorner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityBuyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityBuyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayoutCompat root. A given parent
    // only shapes layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.show_activity_buy_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityBuyPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Worked case: if tvChooseSeat is absent, the first eleven lookups pass, and the break leaves
    // R.id.tvChooseSeat in id. tvShowName and vCorner are never checked, so even a layout missing
    // several ids reports only tvChooseSeat.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calendarViewStub;
      // Found only while the stub has not been inflated, because inflation removes it from the
      // hierarchy.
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

      id = R.id.tvChooseSeat;
      TextView tvChooseSeat = rootView.findViewById(id);
      if (tvChooseSeat == null) {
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

      // The root cast throws ClassCastException for anything but a LinearLayoutCompat, and it is
      // reached only after every child was found.
      return new ShowActivityBuyPreviewBinding((LinearLayoutCompat) rootView, appBar,
          calendarViewStub, dayRecyclerView, llSeatPlan, llSession, rvSeatSession, scrollView,
          selectDayTitleTv, showSeatplanRV, toolbar, toolbarLayout, tvChooseSeat, tvShowName,
          vCorner);
    }
    // getResourceName expands the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
