package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * Shrinks a picture for upload on a background thread: it is decoded to fit within the given
 * width and height, then saved as a JPEG in the cache folder at the highest quality that keeps it
 * under the size limit. The listener hears about it on the main thread.
 */
class ImgCompressor private constructor(context: Context) {

    interface CompressListener {
        fun onCompressStart()
        fun onCompressEnd(imageOutPath: CompressResult?)
    }

    /** [outPath] is null when the picture could not be compressed. */
    class CompressResult(val srcPath: String?, val outPath: String?)

    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: CompressListener? = null

    fun withListener(listener: CompressListener?): ImgCompressor {
        this.listener = listener
        return this
    }

    /** [maxSizeKb] is the size limit of the output in KB. */
    fun starCompress(uri: Uri, maxWidth: Int, maxHeight: Int, maxSizeKb: Int) {
        val l = listener
        l?.onCompressStart()
        EXECUTOR.execute {
            val out = try {
                compress(uri, maxWidth, maxHeight, maxSizeKb)
            } catch (e: Exception) {
                null
            }
            mainHandler.post { l?.onCompressEnd(CompressResult(uri.toString(), out)) }
        }
    }

    private fun compress(uri: Uri, maxWidth: Int, maxHeight: Int, maxSizeKb: Int): String? {
        val resolver = appContext.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode gives no bitmap: the size is read from the options.
        (resolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val decoded = resolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
        } else decoded
        val bytes = ByteArrayOutputStream()
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
        while (bytes.size() / 1024 > maxSizeKb && quality > 10) {
            quality -= 10
            bytes.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
        }
        val file = File(appContext.cacheDir, "compress_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bytes.writeTo(it) }
        if (bitmap !== decoded) bitmap.recycle()
        decoded.recycle()
        return file.absolutePath
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun getInstance(context: Context): ImgCompressor = ImgCompressor(context)
    }
}
