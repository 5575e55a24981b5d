/*
 * Binds search_result_floor_artist_item, a RelativeLayout holding a Fresco SimpleDraweeView poster
 * and five TextViews. The single-argument inflate delegates to the three-argument one with no
 * parent, which inflates the layout and hands the root to bind. bind resolves the six children in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing id, so a returned binding never holds a null field.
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

public final class SearchResultFloorArtistItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SimpleDraweeView svPoster;

  @NonNull
  public final TextView tvArtistFans;

  @NonNull
  public final TextView tvArtistFocus;

  @NonNull
  public final TextView tvArtistInfo;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvShowNum;

  /**
   * Only bind calls this, and only after confirming that all six views exist.
   */
  private SearchResultFloorArtistItemBinding(@NonNull RelativeLayout root,
      @NonNull SimpleDraweeView svPoster, @NonNull TextView tvArtistFans,
      @NonNull TextView tvArtistFocus, @NonNull TextView tvArtistInfo,
      @NonNull TextView tvArtistName, @NonNull TextView tvShowNum) {
    this.root = root;
    this.svPoster = svPoster;
    this.tvArtistFans = tvArtistFans;
    this.tvArtistFocus = tvArtistFocus;
    this.tvArtistInfo = tvArtistInfo;
    this.tvArtistName = tvArtistName;
    this.tvShowNum = tvShowNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultFloorArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFloorArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, rather than the parent, is returned and
    // bound. Attaching, when requested, goes through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.search_result_floor_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFloorArtistItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the throw, leaving id at the failed lookup. For example,
    // if tvArtistInfo is missing, the three earlier lookups succeed and the message names
    // tvArtistInfo's resource.
    missingId: {
      id = R.id.svPoster;
      SimpleDraweeView svPoster = rootView.findViewById(id);
      if (svPoster == null) {
        break missingId;
      }

      id = R.id.tvArtistFans;
      TextView tvArtistFans = rootView.findViewById(id);
      if (tvArtistFans == null) {
        break missingId;
      }

      id = R.id.tvArtistFocus;
      TextView tvArtistFocus = rootView.findViewById(id);
      if (tvArtistFocus == null) {
        break missingId;
      }

      id = R.id.tvArtistInfo;
      TextView tvArtistInfo = rootView.findViewById(id);
      if (tvArtistInfo == null) {
        break missingId;
      }

      id = R.id.tvArtistName;
      TextView tvArtistName = rootView.findViewById(id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tvShowNum;
      TextView tvShowNum = rootView.findViewById(id);
      if (tvShowNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new SearchResultFloorArtistItemBinding((RelativeLayout) rootView, svPoster,
          tvArtistFans, tvArtistFocus, tvArtistInfo, tvArtistName, tvShowNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
