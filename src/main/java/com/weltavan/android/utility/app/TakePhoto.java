package com.weltavan.android.utility.app;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the camera app to take one picture into a new MediaStore image. The result arrives in the
 * activity's onActivityResult under {@link #REQUEST_CODE_CAMERA}; {@link #getImageUri} then names
 * the picture.
 */
public class TakePhoto {
    public static final int REQUEST_CODE_CAMERA = 4387;
    private static Uri imageUri;

    public static void openCamera(Activity activity) {
        if (activity == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            imageUri = uri;
            activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            activity.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * The uri of the last picture asked for, or null before any.
     */
    public static Uri getImageUri() {
        return imageUri;
    }
}
