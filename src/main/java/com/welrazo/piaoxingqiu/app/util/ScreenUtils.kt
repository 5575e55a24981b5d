package com.welrazo.piaoxingqiu.app.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.entity.api.PropertiesEn
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ScreenUtils {

    private val app: Context
        get() = BaseApp.instance

    /** See [com.welrazo.piaoxingqiu.app.util.clickEnable]. */
    @JvmStatic
    fun clickEnable(): Boolean = com.welrazo.piaoxingqiu.app.util.clickEnable()

    /** Same guard with its own minimum gap in ms. */
    @JvmStatic
    fun clickEnable(interval: Long): Boolean = com.welrazo.piaoxingqiu.app.util.clickEnable(interval)

    @JvmStatic
    fun isFastClick(): Boolean = clickEnable()

    @JvmStatic
    fun isClickAllowed(): Boolean = clickEnable()

    /** Width of the app's window area in pixels. */
    @JvmStatic
    fun getAppScreenWidth(): Int = app.resources.displayMetrics.widthPixels

    /** Height of the app's window area in pixels (system bars not counted). */
    @JvmStatic
    fun getAppScreenHeight(): Int = app.resources.displayMetrics.heightPixels

    private fun realMetrics(context: Context?): DisplayMetrics {
        val c = context ?: app
        val metrics = DisplayMetrics()
        val wm = c.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        @Suppress("DEPRECATION")
        if (wm != null) wm.defaultDisplay.getRealMetrics(metrics) else metrics.setTo(c.resources.displayMetrics)
        return metrics
    }

    /** Full width of the display in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = realMetrics(context).widthPixels

    /** Full height of the display in pixels, system bars included. */
    @JvmStatic
    @JvmOverloads
    fun getScreenHeight(context: Context? = null): Int = realMetrics(context).heightPixels

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context ?: app).resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    /**
     * Saves the bitmap as a JPEG into the shared Pictures folder and returns where it went (a
     * content uri from Android 10 on, a file path before), or null when it could not be saved.
     */
    @JvmStatic
    fun savePictureInStorage(context: Context?, bitmap: Bitmap?): String? {
        if (context == null || bitmap == null || bitmap.isRecycled) return null
        val name = "IMG_" + System.currentTimeMillis() + ".jpg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                try {
                    val out = resolver.openOutputStream(uri) ?: throw IOException()
                    out.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                } catch (e: Exception) {
                    resolver.delete(uri, null, null)
                    return null
                }
                uri.toString()
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, name)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                @Suppress("DEPRECATION")
                context.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.fromFile(file)))
                file.absolutePath
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Draws the view, at its laid-out size, into a new bitmap. */
    @JvmStatic
    fun getBitmapByView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Widens the view's touch area by [extraDp] on every side (through its parent). */
    @JvmStatic
    @JvmOverloads
    fun expandTouchArea(view: View?, extraDp: Int = 10) {
        val parent = view?.parent as? View ?: return
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            val extra = dp2px(view.context, extraDp)
            rect.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }

    /** A solid rounded rectangle in [color] with corners of [radius] px. */
    @JvmStatic
    fun createRectangleDrawable(color: Int, radius: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        drawable.cornerRadius = radius.toFloat()
        return drawable
    }

    /**
     * The url trimmed of blanks, with "https:" put before a scheme-less "//host/…" url. Null
     * gives "".
     */
    @JvmStatic
    fun getCleanImageUrl(url: String?): String {
        val trimmed = url?.trim() ?: return ""
        return if (trimmed.startsWith("//")) "https:$trimmed" else trimmed
    }

    /** The image CDN rule whose domains the url is on, or null. */
    private fun cdnRule(url: String, properties: PropertiesEn): PropertiesEn.ImageCDNRules? =
        properties.getImageCdnRules().firstOrNull { rule -> rule.domains!!.any { it.isNotEmpty() && url.contains(it) } }

    /**
     * The url of the image scaled for [width] pixels by its CDN (the crop rule of the settings), or
     * the clean url when no rule covers its domain. Null gives "".
     */
    @JvmStatic
    fun getCropUrl(originUrl: String?, width: Int, properties: PropertiesEn): String {
        val url = getCleanImageUrl(originUrl)
        if (url.isEmpty()) return url
        return cdnRule(url, properties)?.getWebpCrop()?.getUrl(url, width) ?: url
    }

    /** As [getCropUrl], with the CDN's watermark rule. */
    @JvmStatic
    fun getWatermarkUrl(originUrl: String?, width: Int, properties: PropertiesEn): String {
        val url = getCleanImageUrl(originUrl)
        if (url.isEmpty()) return url
        return cdnRule(url, properties)?.getWaterMark()?.getUrl(url, width) ?: url
    }

    /**
     * Patterns of the suffixes the crop and watermark rules add (any width of 2 to 4 digits), so
     * they can be taken off a url again.
     */
    @JvmStatic
    fun getCropReg(properties: PropertiesEn): List<String> =
        properties.getImageCdnRules().flatMap { listOf(it.getWebpCrop().format, it.getWaterMark().format) }
            .filterNot { it.isNullOrEmpty() }
            .map {
                it!!.replace(PropertiesEn.ImageRules.ESCAPE_CHARACTER, PropertiesEn.ImageRules.ESCAPE_CHARACTER_DONE)
                    .replace(PropertiesEn.ImageRules.RESERVED_KEY_WIDTH, PropertiesEn.ImageRules.RESERVED_KEY_WIDTH_DONE)
            }
            .distinct()
}
