// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), which isn't served: the image part of a
// Weibo share, the fields the app fills.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {
    public String identify;
    public String title;
    public String description;
    public String imagePath;
    public byte[] imageData;

    /** Takes the bitmap's pixels as JPEG data. */
    public void setImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }
}
