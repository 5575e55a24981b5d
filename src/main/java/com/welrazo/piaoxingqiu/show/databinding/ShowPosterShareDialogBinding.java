/*
 * Wraps the poster-share dialog layout so callers get typed references to its child views without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * resolves every required child by its resource ID and stores each one in a public final field.
 * bind can also be called directly on a tree that is already inflated. A binding is created only
 * when every lookup succeeds, so no field of a constructed instance is null. The root view also
 * fills llytShowSharePosterRoot, and getRoot returns that same object.
 */
package com.welrazo.piaoxingqiu.show.databinding;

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
import com.welrazo.piaoxingqiu.app.observablescrollview.ObservableScrollView;
import com.weltavan.framework.ui.NoScrollGridView;
import com.welrazo.piaoxingqiu.show.R;

public final class ShowPosterShareDialogBinding implements ViewBinding {
  /**
   * Same object as llytShowSharePosterRoot; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View cornerBg;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Not looked up by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout llytShowSharePosterRoot;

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
   * Private, so bind is the only way to build an instance; bind passes the root view twice, as
   * rootView and as llytShowSharePosterRoot.
   */
  private ShowPosterShareDialogBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent and no attachment, so the inflater has no container to turn the root's
   * layout attributes into layout params; the caller supplies those when adding the view.
   */
  @NonNull
  public static ShowPosterShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build layout params of the parent's type,
   * and attaching happens here with addView. parent must be non-null whenever attachToParent is
   * true, or addView throws NullPointerException.
   */
  @NonNull
  public static ShowPosterShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.show_poster_share_dialog, parent, false);
    // Attaching after inflation gives the same tree as letting the inflater attach, but keeps root
    // pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order inside the labeled block. id always holds the ID
   * of the lookup under way, so the first lookup that returns null breaks out with that ID still
   * set. findViewById searches rootView and its descendants; a view found with the right ID but
   * the wrong class fails its assignment with ClassCastException and never reaches the null check.
   */
  @NonNull
  public static ShowPosterShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cornerBg;
      View cornerBg = rootView.findViewById(id);
      if (cornerBg == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Needs no null check because the root itself fills this field; the cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout llytShowSharePosterRoot = (ConstraintLayout) rootView;

      id = R.id.navigationBar;
      Placeholder navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nsgv_share_tag;
      NoScrollGridView nsgvShareTag = rootView.findViewById(id);
      if (nsgvShareTag == null) {
        break missingId;
      }

      id = R.id.searchBarContainer;
      ConstraintLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.shareBg;
      SimpleDraweeView shareBg = rootView.findViewById(id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.share_show_name_tv;
      TextView shareShowNameTv = rootView.findViewById(id);
      if (shareShowNameTv == null) {
        break missingId;
      }

      id = R.id.share_show_poster_cardview;
      ObservableScrollView shareShowPosterCardview = rootView.findViewById(id);
      if (shareShowPosterCardview == null) {
        break missingId;
      }

      id = R.id.share_show_poster_container;
      ConstraintLayout shareShowPosterContainer = rootView.findViewById(id);
      if (shareShowPosterContainer == null) {
        break missingId;
      }

      id = R.id.share_show_poster_sdv;
      SimpleDraweeView shareShowPosterSdv = rootView.findViewById(id);
      if (shareShowPosterSdv == null) {
        break missingId;
      }

      id = R.id.share_show_time_tv;
      TextView shareShowTimeTv = rootView.findViewById(id);
      if (shareShowTimeTv == null) {
        break missingId;
      }

      id = R.id.share_show_tip_tv;
      TextView shareShowTipTv = rootView.findViewById(id);
      if (shareShowTipTv == null) {
        break missingId;
      }

      id = R.id.share_show_venue_tv;
      TextView shareShowVenueTv = rootView.findViewById(id);
      if (shareShowVenueTv == null) {
        break missingId;
      }

      id = R.id.show_qrcode_iv;
      ImageView showQrcodeIv = rootView.findViewById(id);
      if (showQrcodeIv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      Placeholder statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new ShowPosterShareDialogBinding((ConstraintLayout) rootView, bottomContainer,
          cornerBg, divider, ivLogo, llytShowSharePosterRoot, navigationBar, nsgvShareTag,
          searchBarContainer, shareBg, shareShowNameTv, shareShowPosterCardview,
          shareShowPosterContainer, shareShowPosterSdv, shareShowTimeTv, shareShowTipTv,
          shareShowVenueTv, showQrcodeIv, statusBar, titleBar);
    }
    // Reached only through a break, so id names the first missing view. For example, if ivLogo is
    // absent, the first three lookups succeed, id is R.id.ivLogo at the break, and getResourceName
    // turns it into a name ending in "id/ivLogo" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
