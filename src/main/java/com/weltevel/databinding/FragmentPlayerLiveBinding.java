/*
 * Binds the live player fragment layout, exposing the player view, a message input, a message
 * list, a bubble layout, a like image and a background view, together with the root
 * ConstraintLayout. The inflate overloads create the layout unattached and optionally add it to a
 * parent, then pass it to bind. bind resolves six children by ID in a fixed order and throws on
 * the first one absent. fragmentCl is not a separate child: bind takes it from the root itself, so
 * it and getRoot return the same object.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevel.player.AliyunVodPlayerView;
import com.weltevel.player.widget.BubbleLayout;

import res.IdRes;
import res.LayoutIds;

public final class FragmentPlayerLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBgView;

  @NonNull
  public final BubbleLayout bubbleView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ConstraintLayout fragmentCl;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Called only from bind once every lookup has passed; rootView and fragmentCl receive the same
   * instance.
   */
  private FragmentPlayerLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBgView, @NonNull BubbleLayout bubbleView, @NonNull EditText etMessage,
      @NonNull ConstraintLayout fragmentCl, @NonNull ImageView likeIv,
      @NonNull RecyclerView rvMessageList, @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.bottomBgView = bottomBgView;
    this.bubbleView = bubbleView;
    this.etMessage = etMessage;
    this.fragmentCl = fragmentCl;
    this.likeIv = likeIv;
    this.rvMessageList = rvMessageList;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root that bind expects, while
    // parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.fragment_player_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block jumps to the exception below, with id holding the ID of the child
    // that failed.
    missingId: {
      id = IdRes.bottomBgView;
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = IdRes.bubbleView;
      BubbleLayout bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = IdRes.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // fragmentCl needs no lookup and cannot fail, so id is not updated here; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fragmentCl = (ConstraintLayout) rootView;

      id = IdRes.likeIv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = IdRes.rvMessageList;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      // The resource ID is video_view while the field is videoView, so renaming the ID in the
      // layout requires changing this reference.
      id = IdRes.video_view;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reaching this line means every child lookup returned a view of the declared type.
      return new FragmentPlayerLiveBinding((ConstraintLayout) rootView, bottomBgView, bubbleView,
          etMessage, fragmentCl, likeIv, rvMessageList, videoView);
    }
    // getResourceName converts the failed ID into its full resource name, so the message
    // identifies the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
