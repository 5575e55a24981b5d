/*
 * Working replacement for uCrop (not served), written from the app's callers: the crop runs in the
 * system's crop screen through an intent, and its output is the file that the caller named.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private static Uri lastDestination;
    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    /** Opens the crop screen for a result under REQUEST_CROP. */
    public void start(Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .putExtra("crop", "true")
                .putExtra(MediaStore.EXTRA_OUTPUT, destination)
                .putExtra(EXTRA_OUTPUT_URI, destination)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", (int) aspectX).putExtra("aspectY", (int) aspectY);
        }
        if (maxWidth > 0 && maxHeight > 0) {
            intent.putExtra("outputX", maxWidth).putExtra("outputY", maxHeight);
        }
        lastDestination = destination;
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The cropped image: the result's own, else the destination the last crop was started with. */
    public static Uri getOutput(Intent result) {
        Uri output = result == null ? null : result.getParcelableExtra(EXTRA_OUTPUT_URI);
        if (output == null && result != null) {
            output = result.getData();
        }
        return output != null ? output : lastDestination;
    }
}
