/*
 * Binds the order detail layout: a LinearLayout root plus thirteen child views. These include a
 * TitleBar, a scroll container, a MultiStateView, an audience RecyclerView and several text views.
 * inflate builds the tree from R.layout.order_activity_order_detail and passes the root to bind.
 * bind looks up each child by ID in alphabetical order of field name and stops at the first one
 * that is absent. Once built, the object never changes its references, and getRoot hands back the
 * same root each time.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;
import com.welrazo.piaoxingqiu.app.observablescrollview.ObservableNestedScrollView;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.order.R;

public final class OrderActivityOrderDetailBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audienceTv;

  /**
   * findViewById also checks the view it is called on, so the root itself would match if it
   * carried this ID.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RelativeLayout rlOrderDetailAudiences;

  @NonNull
  public final RecyclerView rvAudienceList;

  @NonNull
  public final ObservableNestedScrollView scrollview;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDeliverMethod;

  @NonNull
  public final TextView tvDeliverMethodTitle;

  @NonNull
  public final FontTextView tvOrderStatus;

  @NonNull
  public final TextView tvReceiverInfo;

  /**
   * This field is typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so bind is the only way to create an instance. bind passes its
   * arguments in field declaration order.
   */
  private OrderActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audienceTv, @NonNull LinearLayout mainView,
      @NonNull MultiStateView multiStateView, @NonNull RelativeLayout rlOrderDetailAudiences,
      @NonNull RecyclerView rvAudienceList, @NonNull ObservableNestedScrollView scrollview,
      @NonNull TitleBar titleBar, @NonNull TextView tvCustomer, @NonNull TextView tvDeliverMethod,
      @NonNull TextView tvDeliverMethodTitle, @NonNull FontTextView tvOrderStatus,
      @NonNull TextView tvReceiverInfo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.audienceTv = audienceTv;
    this.mainView = mainView;
    this.multiStateView = multiStateView;
    this.rlOrderDetailAudiences = rlOrderDetailAudiences;
    this.rvAudienceList = rvAudienceList;
    this.scrollview = scrollview;
    this.titleBar = titleBar;
    this.tvCustomer = tvCustomer;
    this.tvDeliverMethod = tvDeliverMethod;
    this.tvDeliverMethodTitle = tvDeliverMethodTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReceiverInfo = tvReceiverInfo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the returned view. Otherwise
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.order_activity_order_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      // The checks run in alphabetical field order. That order decides which name is reported when
      // several views are missing.
      missingId = "audienceTv";
      TextView audienceTv = rootView.findViewById(R.id.audienceTv);
      if (audienceTv == null) {
        break missingId;
      }

      missingId = "mainView";
      LinearLayout mainView = rootView.findViewById(R.id.mainView);
      if (mainView == null) {
        break missingId;
      }

      missingId = "multiStateView";
      // findViewById is generic, so a view of another class with this ID fails here with
      // ClassCastException, not with a null result.
      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        break missingId;
      }

      missingId = "rlOrderDetailAudiences";
      RelativeLayout rlOrderDetailAudiences = rootView.findViewById(R.id.rlOrderDetailAudiences);
      if (rlOrderDetailAudiences == null) {
        break missingId;
      }

      missingId = "rvAudienceList";
      RecyclerView rvAudienceList = rootView.findViewById(R.id.rvAudienceList);
      if (rvAudienceList == null) {
        break missingId;
      }

      missingId = "scrollview";
      ObservableNestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvCustomer";
      TextView tvCustomer = rootView.findViewById(R.id.tvCustomer);
      if (tvCustomer == null) {
        break missingId;
      }

      missingId = "tvDeliverMethod";
      TextView tvDeliverMethod = rootView.findViewById(R.id.tvDeliverMethod);
      if (tvDeliverMethod == null) {
        break missingId;
      }

      missingId = "tvDeliverMethodTitle";
      TextView tvDeliverMethodTitle = rootView.findViewById(R.id.tvDeliverMethodTitle);
      if (tvDeliverMethodTitle == null) {
        break missingId;
      }

      missingId = "tvOrderStatus";
      FontTextView tvOrderStatus = rootView.findViewById(R.id.tvOrderStatus);
      if (tvOrderStatus == null) {
        break missingId;
      }

      missingId = "tvReceiverInfo";
      TextView tvReceiverInfo = rootView.findViewById(R.id.tvReceiverInfo);
      if (tvReceiverInfo == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass. A non-LinearLayout root then throws
      // ClassCastException.
      return new OrderActivityOrderDetailBinding((LinearLayout) rootView, audienceTv, mainView,
          multiStateView, rlOrderDetailAudiences, rvAudienceList, scrollview, titleBar, tvCustomer,
          tvDeliverMethod, tvDeliverMethodTitle, tvOrderStatus, tvReceiverInfo, viewLine);
    }
    // Example: if the layout lacks both rvAudienceList and viewLine, the fifth lookup breaks
    // first. The message ends with rvAudienceList, and viewLine is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
