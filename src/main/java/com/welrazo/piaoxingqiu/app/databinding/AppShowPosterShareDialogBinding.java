/*
 * Binds the poster share dialog layout. It finds nineteen child views by ID, including poster and
 * background image views, title, time, venue and tip texts, a QR code image, a tag grid, two
 * Placeholders and a title bar, and keeps each one as a final field. Both inflate overloads create
 * the tree and pass it to bind, which builds the binding only when every lookup succeeds. The
 * first missing view ends binding with a NullPointerException that names its field.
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
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.observablescrollview.ObservableScrollView;
import com.weltavan.framework.ui.NoScrollGridView;

public final class AppShowPosterShareDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Declared as a plain View, so its lookup accepts a view of any type under this ID.
   */
  @NonNull
  public final View cornerBg;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout llytShowSharePosterRoot;

  /**
   * A ConstraintLayout Placeholder, as is statusBar below; bind only checks that it exists and
   * stores it.
   */
  @NonNull
  public final Placeholder navigationBar;

  @NonNull
  public final NoScrollGridView nsgvShareTag;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final SimpleDraweeView shareBg;

  @NonNull
  public final TextView shareShowNameTv;

  /**
   * Named as a card view but typed as ObservableScrollView, so the view under this ID must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservableScrollView shareShowPosterCardview;

  @NonNull
  public final ConstraintLayout shareShowPosterContainer;

  @NonNull
  public final SimpleDraweeView shareShowPosterSdv;

  @NonNull
  public final TextView shareShowTimeTv;

  @NonNull
  public final TextView shareShowTipTv;

  @NonNull
  public final TextView shareShowVenueTv;

  @NonNull
  public final ImageView showQrcodeIv;

  @NonNull
  public final Placeholder statusBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind; each argument is stored as given, in the same order
   * as the fields.
   */
  private AppShowPosterShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull View cornerBg,
      @NonNull ImageView divider, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout llytShowSharePosterRoot, @NonNull Placeholder navigationBar,
      @NonNull NoScrollGridView nsgvShareTag, @NonNull ConstraintLayout searchBarContainer,
      @NonNull SimpleDraweeView shareBg, @NonNull TextView shareShowNameTv,
      @NonNull ObservableScrollView shareShowPosterCardview,
      @NonNull ConstraintLayout shareShowPosterContainer,
      @NonNull SimpleDraweeView shareShowPosterSdv, @NonNull TextView shareShowTimeTv,
      @NonNull TextView shareShowTipTv, @NonNull TextView shareShowVenueTv,
      @NonNull ImageView showQrcodeIv, @NonNull Placeholder statusBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cornerBg = cornerBg;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.llytShowSharePosterRoot = llytShowSharePosterRoot;
    this.navigationBar = navigationBar;
    this.nsgvShareTag = nsgvShareTag;
    this.searchBarContainer = searchBarContainer;
    this.shareBg = shareBg;
    this.shareShowNameTv = shareShowNameTv;
    this.shareShowPosterCardview = shareShowPosterCardview;
    this.shareShowPosterContainer = shareShowPosterContainer;
    this.shareShowPosterSdv = shareShowPosterSdv;
    this.shareShowTimeTv = shareShowTimeTv;
    this.shareShowTipTv = shareShowTipTv;
    this.shareShowVenueTv = shareShowVenueTv;
    this.showQrcodeIv = showQrcodeIv;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShowPosterShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShowPosterShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.app_show_poster_share_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShowPosterShareDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The nineteen lookups run in field order, and each one that returns null leaves this labeled
    // block with its field name, so the constructor call below is reached only when all of them
    // succeed.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        missingId = "bottomContainer";
        break missingId;
      }

      id = R.id.cornerBg;
      View cornerBg = rootView.findViewById(id);
      if (cornerBg == null) {
        missingId = "cornerBg";
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        missingId = "ivLogo";
        break missingId;
      }

      // The resource ID uses underscores while the failure message uses the field name, so an
      // error reads llytShowSharePosterRoot rather than the layout's ID.
      id = R.id.llyt_show_share_poster_root;
      ConstraintLayout llytShowSharePosterRoot = rootView.findViewById(id);
      if (llytShowSharePosterRoot == null) {
        missingId = "llytShowSharePosterRoot";
        break missingId;
      }

      id = R.id.navigationBar;
      Placeholder navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        missingId = "navigationBar";
        break missingId;
      }

      id = R.id.nsgv_share_tag;
      NoScrollGridView nsgvShareTag = rootView.findViewById(id);
      if (nsgvShareTag == null) {
        missingId = "nsgvShareTag";
        break missingId;
      }

      id = R.id.searchBarContainer;
      ConstraintLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        missingId = "searchBarContainer";
        break missingId;
      }

      id = R.id.shareBg;
      SimpleDraweeView shareBg = rootView.findViewById(id);
      if (shareBg == null) {
        missingId = "shareBg";
        break missingId;
      }

      id = R.id.share_show_name_tv;
      TextView shareShowNameTv = rootView.findViewById(id);
      if (shareShowNameTv == null) {
        missingId = "shareShowNameTv";
        break missingId;
      }

      id = R.id.share_show_poster_cardview;
      ObservableScrollView shareShowPosterCardview = rootView.findViewById(id);
      if (shareShowPosterCardview == null) {
        missingId = "shareShowPosterCardview";
        break missingId;
      }

      id = R.id.share_show_poster_container;
      ConstraintLayout shareShowPosterContainer = rootView.findViewById(id);
      if (shareShowPosterContainer == null) {
        missingId = "shareShowPosterContainer";
        break missingId;
      }

      id = R.id.share_show_poster_sdv;
      SimpleDraweeView shareShowPosterSdv = rootView.findViewById(id);
      if (shareShowPosterSdv == null) {
        missingId = "shareShowPosterSdv";
        break missingId;
      }

      id = R.id.share_show_time_tv;
      TextView shareShowTimeTv = rootView.findViewById(id);
      if (shareShowTimeTv == null) {
        missingId = "shareShowTimeTv";
        break missingId;
      }

      id = R.id.share_show_tip_tv;
      TextView shareShowTipTv = rootView.findViewById(id);
      if (shareShowTipTv == null) {
        missingId = "shareShowTipTv";
        break missingId;
      }

      id = R.id.share_show_venue_tv;
      TextView shareShowVenueTv = rootView.findViewById(id);
      if (shareShowVenueTv == null) {
        missingId = "shareShowVenueTv";
        break missingId;
      }

      id = R.id.show_qrcode_iv;
      ImageView showQrcodeIv = rootView.findViewById(id);
      if (showQrcodeIv == null) {
        missingId = "showQrcodeIv";
        break missingId;
      }

      id = R.id.statusBar;
      Placeholder statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        missingId = "statusBar";
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new AppShowPosterShareDialogBinding((ConstraintLayout) rootView, bottomContainer,
          cornerBg, divider, ivLogo, llytShowSharePosterRoot, navigationBar, nsgvShareTag,
          searchBarContainer, shareBg, shareShowNameTv, shareShowPosterCardview,
          shareShowPosterContainer, shareShowPosterSdv, shareShowTimeTv, shareShowTipTv,
          shareShowVenueTv, showQrcodeIv, statusBar, titleBar);
    }
    // Only the first missing view is reported; if shareBg and titleBar were both absent, the
    // message names shareBg, because its lookup runs earlier and stops the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
