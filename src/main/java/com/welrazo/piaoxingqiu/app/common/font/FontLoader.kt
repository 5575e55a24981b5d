package com.welrazo.piaoxingqiu.app.common.font

import android.content.Context
import android.graphics.Typeface
import android.util.Log

/**
 * Typefaces from the app's assets (e.g. "fonts/DIN_Medium.ttf"), each loaded once. A font that
 * cannot be loaded gives the default typeface.
 */
object FontLoader {
    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    @Synchronized
    fun setAssetFont(context: Context, path: String): Typeface {
        cache[path]?.let { return it }
        val typeface = try {
            Typeface.createFromAsset(context.applicationContext.assets, path)
        } catch (e: Exception) {
            Log.w("FontLoader", "no font $path: $e")
            return Typeface.DEFAULT
        }
        cache[path] = typeface
        return typeface
    }
}
