package screen

import android.app.Activity
import android.provider.Settings

/** Screen brightness on the 0–255 scale. */
object BrightnessUtils {
    /** The window's own brightness if it set one, else the system's. */
    fun getActivityBrightness(activity: Activity): Int {
        val windowBrightness = activity.window.attributes.screenBrightness
        if (windowBrightness >= 0f) return (windowBrightness * 255).toInt()
        return try {
            Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            DEFAULT_BRIGHTNESS
        }
    }

    private const val DEFAULT_BRIGHTNESS = 128
}
