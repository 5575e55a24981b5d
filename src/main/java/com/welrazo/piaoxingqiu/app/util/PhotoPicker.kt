/*
 * Wraps album selection and camera capture in a LiveData that publishes a list of image paths. The
 * host activity must forward its onActivityResult calls here. A new album or camera result resets
 * doneCount and results. Each URI then either goes to UCrop for a square crop or straight to
 * compression. Crop results return through onActivityResult and are compressed too.
 * PhotoCompressListener appends each output and posts the list once doneCount equals selectCount.
 */
package com.welrazo.piaoxingqiu.app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.weltavan.android.utility.app.TakePhoto
import com.welrazo.piaoxingqiu.app.R
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File

class PhotoPicker(
    activity: ComponentActivity,
    internal val selectCount: Int = 1,
    private val compressSize: Int = 500,
    private val crop: Boolean = true
) : MutableLiveData<List<String>>() {
    /**
     * Last URI sent to cropping, reused when the crop result arrives without an intent.
     */
    private var sourceUri: Uri? = null
    private var results: MutableList<String> = ArrayList()
    private val activity: ComponentActivity = activity

    private fun startCrop(uri: Uri) {
        sourceUri = uri
        // Each crop gets its own file name, so outputs in the cache directory stay separate.
        val out = File(activity.cacheDir, "cropImage" + System.nanoTime() + ".png")
        UCrop.of(uri, Uri.fromFile(out))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(OUT_SIZE, OUT_SIZE)
            .start(activity)
    }

    private fun handleCropResult(data: Intent?) {
        if (data == null) {
            return compressAndPost(sourceUri)
        }
        compressAndPost(UCrop.getOutput(data))
    }

    private fun handleResultUri(crop: Boolean, uri: Uri) {
        if (crop) startCrop(uri)
        else compressAndPost(uri)
    }

    private fun compressAndPost(uri: Uri?) {
        if (uri == null) return
        // Captures the current results list, so a later reset hands new listeners a fresh list
        // while pending ones still fill the old one.
        val list: MutableList<String> = results
        ImgCompressor.getInstance(activity)
            .withListener(PhotoCompressListener(list, this))
            .starCompress(uri, OUT_SIZE, OUT_SIZE, compressSize)
    }

    // Request codes: 1 = album, 4387 = camera, UCrop.REQUEST_CROP = crop
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only RESULT_OK is acted on, so a cancelled pick leaves the earlier results and count in
        // place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val selected = Matisse.obtainResult(intent)
            doneCount = 0
            results = ArrayList()
            for (uri in selected) handleResultUri(crop, uri)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4387) {
            doneCount = 0
            results = ArrayList()
            handleResultUri(crop, TakePhoto.getImageUri())
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(intent)
        }
    }

    fun openAlbum() {
        Matisse.from(activity)
            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
            .countable(true).theme(R.style.Matisse_Dracula).maxSelectable(selectCount).thumbnailScale(0.85f)
            .imageEngine(
                com.zhihu.matisse.engine.impl.GlideEngine()
            ).forResult(1)
    }

    fun openCamera() {
        TakePhoto.openCamera(activity)
    }

    /**
     * Incremented by PhotoCompressListener after each compression; reset to 0 whenever a new album
     * or camera result starts a batch.
     */
    internal var doneCount: Int = 0

    companion object {
        const val CROP_CODE = "1123"
        /**
         * Serves as both the crop's maximum result size and the width and height passed to
         * compression.
         */
        const val OUT_SIZE = 1080
    }
}
