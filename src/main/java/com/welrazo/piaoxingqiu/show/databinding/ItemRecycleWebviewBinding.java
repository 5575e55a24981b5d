/*
 * Binds the item_recycle_webview layout, rooted in a LinearLayout, to eight typed child fields:
 * four ImageViews, a LinearLayout, a TextView, a plain View and an AgentWebView. The inflate
 * methods create the root and hand it to bind, and bind alone checks the children and builds the
 * instance. A failed lookup stops bind at once, so views later in the order are never searched and
 * the exception names only the first missing one.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.agentweb.AgentWebView;
import com.welrazo.piaoxingqiu.show.R;

public final class ItemRecycleWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivShareCycle;

  @NonNull
  public final ImageView ivSharePoster;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final LinearLayout llViewMore;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View webRadius;

  /**
   * bind requires this id to hold an AgentWebView or a subclass; any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AgentWebView webview;

  private ItemRecycleWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivShareCycle, @NonNull ImageView ivSharePoster,
      @NonNull ImageView ivShareWx, @NonNull LinearLayout llViewMore, @NonNull TextView tvViewMore,
      @NonNull View webRadius, @NonNull AgentWebView webview) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivShareCycle = ivShareCycle;
    this.ivSharePoster = ivSharePoster;
    this.ivShareWx = ivShareWx;
    this.llViewMore = llViewMore;
    this.tvViewMore = tvViewMore;
    this.webRadius = webRadius;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent, and the layout's root
    // layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivShareCycle;
      ImageView ivShareCycle = rootView.findViewById(id);
      if (ivShareCycle == null) {
        break missingId;
      }

      id = R.id.ivSharePoster;
      ImageView ivSharePoster = rootView.findViewById(id);
      if (ivSharePoster == null) {
        break missingId;
      }

      id = R.id.ivShareWx;
      ImageView ivShareWx = rootView.findViewById(id);
      if (ivShareWx == null) {
        break missingId;
      }

      id = R.id.llViewMore;
      LinearLayout llViewMore = rootView.findViewById(id);
      if (llViewMore == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.webRadius;
      View webRadius = rootView.findViewById(id);
      if (webRadius == null) {
        break missingId;
      }

      // Last lookup; if only the web view is missing, the seven before it are found and id is
      // R.id.webview when the break runs.
      id = R.id.webview;
      AgentWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ItemRecycleWebviewBinding((LinearLayout) rootView, ivArrow, ivShareCycle,
          ivSharePoster, ivShareWx, llViewMore, tvViewMore, webRadius, webview);
    }
    // id names the view that ended the block, since no assignment to id follows a failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
