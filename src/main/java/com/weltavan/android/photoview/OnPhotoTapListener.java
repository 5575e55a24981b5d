package com.weltavan.android.photoview;

import android.widget.ImageView;

/**
 * Told that the photo was tapped; x and y are the tap's place within the photo, from 0 to 1.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
