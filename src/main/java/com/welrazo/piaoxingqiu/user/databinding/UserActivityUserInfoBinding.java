/*
 * Binds the views of the user_activity_user_info layout to typed fields: a multi-state container,
 * a title bar, and the icon, name and birthday rows with their image and text views. inflate
 * creates the tree and passes it to bind. bind resolves each ID in turn and builds the instance
 * only when all nine are found; otherwise it throws a NullPointerException naming the first
 * missing field. getRoot returns the LinearLayout root.
 */
package com.welrazo.piaoxingqiu.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.user.R;

public final class UserActivityUserInfoBinding implements ViewBinding {
  /**
   * The root is a LinearLayout because bind casts to that type, so a different root type fails
   * with a ClassCastException at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * MultiStateView is the app's own widget class. Here it is only looked up and stored, like the
   * plain views.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userInfoBirthdayLayout;

  @NonNull
  public final TextView userInfoBirthdayTv;

  @NonNull
  public final LinearLayout userInfoIconLayout;

  /**
   * SimpleDraweeView is Fresco's image view, so loading images into the icon goes through that
   * library rather than through an ImageView API.
   */
  @NonNull
  public final SimpleDraweeView userInfoIconSdv;

  @NonNull
  public final LinearLayout userInfoMainLayout;

  @NonNull
  public final LinearLayout userInfoNameLayout;

  @NonNull
  public final TextView userInfoNameTv;

  /**
   * Only bind constructs this class, after confirming that every reference is non-null.
   */
  private UserActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userInfoBirthdayLayout, @NonNull TextView userInfoBirthdayTv,
      @NonNull LinearLayout userInfoIconLayout, @NonNull SimpleDraweeView userInfoIconSdv,
      @NonNull LinearLayout userInfoMainLayout, @NonNull LinearLayout userInfoNameLayout,
      @NonNull TextView userInfoNameTv) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.titleBar = titleBar;
    this.userInfoBirthdayLayout = userInfoBirthdayLayout;
    this.userInfoBirthdayTv = userInfoBirthdayTv;
    this.userInfoIconLayout = userInfoIconLayout;
    this.userInfoIconSdv = userInfoIconSdv;
    this.userInfoMainLayout = userInfoMainLayout;
    this.userInfoNameLayout = userInfoNameLayout;
    this.userInfoNameTv = userInfoNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root, while the parent is still used to
    // build layout params for the root.
    View root = inflater.inflate(R.layout.user_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the error names the missing one.
    String missingId;
    // Any null lookup jumps past the constructor call to the throw below, carrying the name set
    // just before that lookup.
    missingId: {
      // The first name checked is multiStateView, so an empty or wrong layout reports this name
      // before any other.
      missingId = "multiStateView";
      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "userInfoBirthdayLayout";
      LinearLayout userInfoBirthdayLayout = rootView.findViewById(R.id.user_info_birthday_layout);
      if (userInfoBirthdayLayout == null) {
        break missingId;
      }

      missingId = "userInfoBirthdayTv";
      TextView userInfoBirthdayTv = rootView.findViewById(R.id.user_info_birthday_tv);
      if (userInfoBirthdayTv == null) {
        break missingId;
      }

      missingId = "userInfoIconLayout";
      LinearLayout userInfoIconLayout = rootView.findViewById(R.id.user_info_icon_layout);
      if (userInfoIconLayout == null) {
        break missingId;
      }

      missingId = "userInfoIconSdv";
      SimpleDraweeView userInfoIconSdv = rootView.findViewById(R.id.user_info_icon_sdv);
      if (userInfoIconSdv == null) {
        break missingId;
      }

      missingId = "userInfoMainLayout";
      LinearLayout userInfoMainLayout = rootView.findViewById(R.id.user_info_main_layout);
      if (userInfoMainLayout == null) {
        break missingId;
      }

      missingId = "userInfoNameLayout";
      LinearLayout userInfoNameLayout = rootView.findViewById(R.id.user_info_name_layout);
      if (userInfoNameLayout == null) {
        break missingId;
      }

      missingId = "userInfoNameTv";
      TextView userInfoNameTv = rootView.findViewById(R.id.user_info_name_tv);
      if (userInfoNameTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is then cast, and the constructor
      // stores the views.
      return new UserActivityUserInfoBinding((LinearLayout) rootView, multiStateView, titleBar,
          userInfoBirthdayLayout, userInfoBirthdayTv, userInfoIconLayout, userInfoIconSdv,
          userInfoMainLayout, userInfoNameLayout, userInfoNameTv);
    }
    // For example, a missing user_info_name_tv ends binding with "Missing required view with ID:
    // userInfoNameTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
