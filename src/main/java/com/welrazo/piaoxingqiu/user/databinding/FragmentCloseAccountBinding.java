/*
 * Binds the close-account screen, whose root is a ConstraintLayout, to two Guidelines, a nested
 * toolbar binding, several TextViews and three plain Views. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and calls bind on the root. bind looks up the
 * children in field order, wrapping the toolbar view in a LayoutToolbarBinding as soon as it is
 * found, and returns a fully filled binding only when all thirteen lookups succeed. The first
 * missing view stops the lookups and its field name goes into a NullPointerException message.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.databinding.LayoutToolbarBinding;
import com.welrazo.piaoxingqiu.user.R;

public final class FragmentCloseAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lineEnd and lineStart hold ConstraintLayout Guidelines, which are invisible views used as
   * positioning references, so they are looked up like any other child.
   */
  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  /**
   * Holds a binding for the included toolbar layout rather than the raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvCloseAccountButton;

  @NonNull
  public final TextView tvCloseAccountDesc;

  /**
   * Typed as plain View, so the view with this id may be of any class; the same holds for
   * tvCloseAccountTipLine and vCloseAccountTipsBackground despite the tv prefix on two of them.
   */
  @NonNull
  public final View tvCloseAccountTipBottom;

  @NonNull
  public final TextView tvCloseAccountTipDescription;

  @NonNull
  public final TextView tvCloseAccountTipIdentity;

  @NonNull
  public final View tvCloseAccountTipLine;

  @NonNull
  public final TextView tvCloseAccountTipPrivacy;

  @NonNull
  public final TextView tvCloseAccountTipTrading;

  @NonNull
  public final TextView tvCloseAccountTitle;

  @NonNull
  public final View vCloseAccountTipsBackground;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null before
   * calling it.
   */
  private FragmentCloseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline lineEnd, @NonNull Guideline lineStart, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvCloseAccountButton, @NonNull TextView tvCloseAccountDesc,
      @NonNull View tvCloseAccountTipBottom, @NonNull TextView tvCloseAccountTipDescription,
      @NonNull TextView tvCloseAccountTipIdentity, @NonNull View tvCloseAccountTipLine,
      @NonNull TextView tvCloseAccountTipPrivacy, @NonNull TextView tvCloseAccountTipTrading,
      @NonNull TextView tvCloseAccountTitle, @NonNull View vCloseAccountTipsBackground) {
    this.rootView = rootView;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.toolbar = toolbar;
    this.tvCloseAccountButton = tvCloseAccountButton;
    this.tvCloseAccountDesc = tvCloseAccountDesc;
    this.tvCloseAccountTipBottom = tvCloseAccountTipBottom;
    this.tvCloseAccountTipDescription = tvCloseAccountTipDescription;
    this.tvCloseAccountTipIdentity = tvCloseAccountTipIdentity;
    this.tvCloseAccountTipLine = tvCloseAccountTipLine;
    this.tvCloseAccountTipPrivacy = tvCloseAccountTipPrivacy;
    this.tvCloseAccountTipTrading = tvCloseAccountTipTrading;
    this.tvCloseAccountTitle = tvCloseAccountTitle;
    this.vCloseAccountTipsBackground = vCloseAccountTipsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true the branch below adds
    // the view and the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseAccountBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run from lineEnd to vCloseAccountTipsBackground and a break skips all later ones, so
    // with both lineStart and the toolbar absent, only lineStart is named.
    missingId: {
      missingId = "lineEnd";
      Guideline lineEnd = rootView.findViewById(R.id.line_end);
      if (lineEnd == null) {
        break missingId;
      }

      missingId = "lineStart";
      Guideline lineStart = rootView.findViewById(R.id.line_start);
      if (lineStart == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The toolbar is first found as a plain View so it can be handed to the nested binding
      // below.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs immediately after the view is found, before any later lookup, so it
      // takes effect even if a later view turns out to be missing.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      missingId = "tvCloseAccountButton";
      TextView tvCloseAccountButton = rootView.findViewById(R.id.tv_close_account_button);
      if (tvCloseAccountButton == null) {
        break missingId;
      }

      missingId = "tvCloseAccountDesc";
      TextView tvCloseAccountDesc = rootView.findViewById(R.id.tv_close_account_desc);
      if (tvCloseAccountDesc == null) {
        break missingId;
      }

      missingId = "tvCloseAccountTipBottom";
      View tvCloseAccountTipBottom = rootView.findViewById(R.id.tv_close_account_tip_bottom);
      if (tvCloseAccountTipBottom == null) {
        break missingId;
      }

      missingId = "tvCloseAccountTipDescription";
      // Each TextView lookup is cast at the assignment, so a view with the right id but another
      // class throws ClassCastException rather than reaching the null check.
      TextView tvCloseAccountTipDescription =
          rootView.findViewById(R.id.tv_close_account_tip_description);
      if (tvCloseAccountTipDescription == null) {
        break missingId;
      }

      missingId = "tvCloseAccountTipIdentity";
      TextView tvCloseAccountTipIdentity = rootView.findViewById(R.id.tv_close_account_tip_identity);
      if (tvCloseAccountTipIdentity == null) {
        break missingId;
      }

      missingId = "tvCloseAccountTipLine";
      View tvCloseAccountTipLine = rootView.findViewById(R.id.tv_close_account_tip_line);
      if (tvCloseAccountTipLine == null) {
        break missingId;
      }

      missingId = "tvCloseAccountTipPrivacy";
      TextView tvCloseAccountTipPrivacy = rootView.findViewById(R.id.tv_close_account_tip_privacy);
      if (tvCloseAccountTipPrivacy == null) {
        break missingId;
      }

      missingId = "tvCloseAccountTipTrading";
      TextView tvCloseAccountTipTrading = rootView.findViewById(R.id.tv_close_account_tip_trading);
      if (tvCloseAccountTipTrading == null) {
        break missingId;
      }

      missingId = "tvCloseAccountTitle";
      TextView tvCloseAccountTitle = rootView.findViewById(R.id.tv_close_account_title);
      if (tvCloseAccountTitle == null) {
        break missingId;
      }

      missingId = "vCloseAccountTipsBackground";
      // This is the last lookup; reaching the return below means all thirteen children were found.
      View vCloseAccountTipsBackground = rootView.findViewById(R.id.v_close_account_tips_background);
      if (vCloseAccountTipsBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; the toolbar
      // argument is the nested binding, not the view found by id.
      return new FragmentCloseAccountBinding((ConstraintLayout) rootView, lineEnd, lineStart,
          binding_toolbar, tvCloseAccountButton, tvCloseAccountDesc, tvCloseAccountTipBottom,
          tvCloseAccountTipDescription, tvCloseAccountTipIdentity, tvCloseAccountTipLine,
          tvCloseAccountTipPrivacy, tvCloseAccountTipTrading, tvCloseAccountTitle,
          vCloseAccountTipsBackground);
    }
    // Reached only by a break, so missingId always holds the field name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
