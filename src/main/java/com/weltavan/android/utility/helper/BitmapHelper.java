package com.weltavan.android.utility.helper;

import android.graphics.Bitmap;

public class BitmapHelper {

    /**
     * Scales the bitmap to fit within width x height keeping its aspect ratio. With crop it is
     * scaled to cover the box instead and the centre is cut out at exactly width x height. The
     * source is left as it is; null or empty input gives null.
     */
    public static Bitmap extractThumbNail(Bitmap src, int width, int height, boolean crop) {
        if (src == null || src.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        if (srcW <= 0 || srcH <= 0) {
            return null;
        }
        double ratioW = (double) width / srcW;
        double ratioH = (double) height / srcH;
        double ratio = crop ? Math.max(ratioW, ratioH) : Math.min(ratioW, ratioH);
        int scaledW = Math.max(1, (int) Math.round(srcW * ratio));
        int scaledH = Math.max(1, (int) Math.round(srcH * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(src, scaledW, scaledH, true);
        if (!crop) {
            return scaled;
        }
        int x = Math.max(0, (scaledW - width) / 2);
        int y = Math.max(0, (scaledH - height) / 2);
        Bitmap cropped = Bitmap.createBitmap(scaled, x, y, Math.min(width, scaledW), Math.min(height, scaledH));
        if (cropped != scaled && scaled != src) {
            scaled.recycle();
        }
        return cropped;
    }
}
