/*
 * Binds the artist item layout, a RelativeLayout holding a poster image and five text views, to a
 * holder with one final field per view. inflate creates the layout unattached, optionally adds it
 * to the parent, and then calls bind. bind looks up each view by id in a fixed order and stops at
 * the first one that is absent. The resulting holder gives adapters direct access to the views
 * without further lookups.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.R;

public final class ShowArtistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView focus;

  @NonNull
  public final TextView info;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView showNum;

  /**
   * Parameters follow bind's lookup order (poster, fans, focus, info, name, show count), not the
   * field order, so a change to either must keep the arguments aligned.
   */
  private ShowArtistItemBinding(@NonNull RelativeLayout root, @NonNull SimpleDraweeView poster,
      @NonNull TextView fans, @NonNull TextView focus, @NonNull TextView info,
      @NonNull TextView artistName, @NonNull TextView showNum) {
    this.root = root;
    this.artistName = artistName;
    this.fans = fans;
    this.focus = focus;
    this.info = info;
    this.poster = poster;
    this.showNum = showNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.show_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowArtistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingId;
    // Each step sets missingId before its lookup, so if for example tvArtistFocus is absent,
    // poster and fans have been found, the block is left there, and the exception names
    // tvArtistFocus; later views are not searched.
    missingId: {
      id = R.id.svPoster;
      missingId = "svPoster";
      SimpleDraweeView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.tvArtistFans;
      missingId = "tvArtistFans";
      TextView fans = rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.tvArtistFocus;
      missingId = "tvArtistFocus";
      TextView focus = rootView.findViewById(id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.tvArtistInfo;
      missingId = "tvArtistInfo";
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tvArtistName;
      missingId = "tvArtistName";
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.tvShowNum;
      missingId = "tvShowNum";
      TextView showNum = rootView.findViewById(id);
      if (showNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException.
      return new ShowArtistItemBinding((RelativeLayout) rootView, poster, fans, focus, info,
          artistName, showNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
