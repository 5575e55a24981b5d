/*
 * Turns album picks or a camera shot into a list of image file paths that observers of this
 * LiveData receive. openAlbum or openCamera launches the picker, and the host activity must pass
 * its onActivityResult calls on to this class. Each returned Uri is either cropped to a square
 * through UCrop, whose result comes back through onActivityResult again, or sent straight to
 * compression. Shared counters track how many compressions have finished, and the collected paths
 * are posted once that count reaches the number of images in the batch.
 */
package com.weltavan.framework.utils

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.R
import java.io.File
import com.welrazo.piaoxingqiu.app.util.ImgCompressor
import com.weltavan.android.utility.app.TakePhoto as CameraHelper

/**
 * 拍照及相册选择
 */
class PhotoPicker(
    private val activity: ComponentActivity,
    private val selectCount: Int = 1,
    private val compressSize: Int = 500,
    private val crop: Boolean = true,
    private val isCompress: Boolean = true
) : LiveData<List<String>>() {

    companion object {
        const val CROP_CODE = "1123"
        const val OUT_SIZE = 1080
    }

    /**
     * Used as the compression source when a crop result arrives with no Intent.
     */
    private var pendingUri: Uri? = null
    private var completedCount = 0
    /**
     * Number of images in the current batch. Paths are posted only when completedCount equals it,
     * so three album picks post after the third compression callback.
     */
    private var expectedCount = 1
    private var selectedPaths = ArrayList<String>()

    /**
     * 裁剪正方形
     *
     * @param uri 原图uri
     */
    private fun startCrop(uri: Uri) {
        val uCrop = UCrop.of(uri, Uri.fromFile(File(activity.cacheDir, "cropImage.png")))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(OUT_SIZE, OUT_SIZE)
        uCrop.start(activity)
    }

    /**
     * 处理裁剪结果
     *
     * @param data 裁剪结果
     */
    private fun handleCropResult(data: Intent?) {
        if (data == null) {
            compressUri(pendingUri)
        } else {
            compressUri(UCrop.getOutput(data))
        }
    }

    private fun handleUri(crop: Boolean, uri: Uri) {
        if (crop) {
            startCrop(uri)
        } else {
            compressUri(uri)
        }
    }

    /**
     * 压缩图片
     *
     * @param uri 原图uri
     */
    private fun compressUri(uri: Uri?) {
        if (uri == null) {
            return
        }
        // Captures the current list so that callbacks keep filling the batch they started in, even
        // after a new result replaces selectedPaths.
        val path = selectedPaths
        val preSize = if (isCompress) compressSize else -1
        ImgCompressor.getInstance(activity).withListener(object : ImgCompressor.CompressListener {
            override fun onCompressEnd(result: ImgCompressor.CompressResult?) {
                // Each callback adds one entry, using the compressed output path first and the
                // source path if there is none.
                path.add(result?.outPath ?: result?.srcPath ?: "")
                completedCount++
                if (expectedCount == completedCount) {
                    postValue(path)
                }
            }

            override fun onCompressStart() {
            }
        }).starCompress(uri, OUT_SIZE, OUT_SIZE, preSize)
    }

    /**
     * 处理返回
     *
     * @param requestCode 请求code
     * @param resultCode  结果code
     * @param data        结果值
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Code 1 matches the request code passed to forResult in openAlbum. The batch state is
            // reset before any Uri is handled.
            requestCode == 1 && resultCode == RESULT_OK -> {
                val list: List<Uri> = Matisse.obtainResult(data) ?: emptyList()
                completedCount = 0
                expectedCount = list.size
                selectedPaths = ArrayList()
                list.forEach {
                    handleUri(crop, it)
                }
            }
            resultCode == RESULT_OK && requestCode == 4387 -> {
                completedCount = 0
                expectedCount = 1
                selectedPaths = ArrayList()
                val uri = CameraHelper.getImageUri()
                handleUri(crop, uri)
            }
            // Crop results come back through the activity, so each cropped image passes through
            // here before it is compressed.
            resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                handleCropResult(data)
            }
        }
    }

    // 打开相册
    fun openAlbum() {
        Matisse.from(activity)
            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
            .countable(true)
            .theme(R.style.Matisse_Dracula)
            .maxSelectable(selectCount)
            .thumbnailScale(0.85f)
            .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
            .forResult(1)
    }

    // 打开相机
    fun openCamera() {
        CameraHelper.openCamera(activity)
    }
}
