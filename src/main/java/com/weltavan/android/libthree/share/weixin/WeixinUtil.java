package com.weltavan.android.libthree.share.weixin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap bytes within WeChat's size limits: a link thumbnail up to 32 KB, a mini program cover up
 * to 128 KB, a shared image up to 10 MB. JPEG quality is lowered step by step, then the bitmap is
 * scaled down, until the data fits.
 */
public class WeixinUtil {
    private static final int THUMB_LIMIT = 32 * 1024;
    private static final int MINI_LIMIT = 128 * 1024;
    private static final int IMAGE_LIMIT = 10 * 1024 * 1024;

    public static byte[] getWeixinWebBitmap(Bitmap bitmap) {
        return compress(bitmap, THUMB_LIMIT);
    }

    public static byte[] getWeixinMiniBitmap(Bitmap bitmap) {
        return compress(bitmap, MINI_LIMIT);
    }

    public static byte[] getWeixinzImageBitmap(Bitmap bitmap) {
        return compress(bitmap, IMAGE_LIMIT);
    }

    private static byte[] compress(Bitmap bitmap, int limit) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > limit && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap scaled = bitmap;
        while (out.size() > limit && (scaled.getWidth() > 1 || scaled.getHeight() > 1)) {
            Bitmap next = Bitmap.createScaledBitmap(scaled, Math.max(1, scaled.getWidth() / 2),
                    Math.max(1, scaled.getHeight() / 2), true);
            if (scaled != bitmap) scaled.recycle();
            scaled = next;
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (scaled != bitmap) scaled.recycle();
        return out.toByteArray();
    }
}
