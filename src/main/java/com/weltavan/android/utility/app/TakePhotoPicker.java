package com.weltavan.android.utility.app;

import android.app.Activity;

/**
 * Takes a picture with the camera for the given activity (see {@link TakePhoto}).
 */
public class TakePhotoPicker {

    public void takePhotoFromCamera(Activity activity) {
        TakePhoto.openCamera(activity);
    }
}
