package com.weltavan.android.utility.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Frees the bitmap's pixels unless it is null or already recycled.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
