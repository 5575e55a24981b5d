/*
 * Answers a Flutter method-channel call named getDeviceInfo by collecting a snapshot of device
 * properties into a string-keyed map and sending it back through the result callback. onMethodCall
 * drives everything, calling the probe methods one after another on the calling thread and storing
 * each reading as a string. Most probes wrap their platform calls in try/catch and fall back to
 * "-", "false" or an empty string when a call throws. The probes share no mutable state and read
 * only from the constructor's context and window manager, system settings and properties, sticky
 * broadcasts and the file system. Two probes start short-lived helper threads and block the caller
 * until those finish or time out.
 */
package device.info

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.core.content.ContextCompat
import dev.sytetia.plus.device_info.UniqueIdGenerator as UniqueIdRepository
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles the channel calls; context feeds almost every probe, and windowManager is used only for
 * the display size.
 */
class DeviceInfoHandler(
    val packageManager: PackageManager,
    val windowManager: WindowManager,
    val context: Context
) : MethodChannel.MethodCallHandler {
    /**
     * Only "getDeviceInfo" is answered; any other method name is reported back as not implemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getDeviceInfo" -> {
                val uuid = UniqueIdRepository.getInstance(context).getUniqueId()

                // mutableMapOf keeps insertion order, so keys reach the Dart side in the order
                // they are put here.
                val info = mutableMapOf<String, String?>().apply {
                    put("androidID", uuid)
                    put("deviceID", Build.ID)
                    put("serialNO", Build.SERIAL)
                    val metrics = getDisplayMetrics(windowManager)
                    put("deviceWidth", metrics.widthPixels.toString())
                    put("deviceHeight", metrics.heightPixels.toString())
                    put("deviceModelName", Build.MODEL)
                    put("systemVersion", Build.VERSION.RELEASE ?: "unknown")
                    put("timezone", TimeZone.getDefault().displayName)
                    put("language", Locale.getDefault().language)
                    put("cpuCount", Runtime.getRuntime().availableProcessors().toString())
                    put("lastRestartDate", getLastRestartDate())
                    put("physicalMemory", getPhysicalMemory(context))
                    put("totalDiskSpace", getTotalDiskSpace())
                    put("carrier", getCarrierName(context))
                    put("battery", getBatteryLevel(context))
                    put("isSimulator", isSimulator().toString())
                    put("isRooted", isRooted().toString())
                    put("developer", isDeveloperEnabled(context).toString())
                    put("accessibilityPermission", isAccessibilityEnabled(context).toString())
                    put("usbConnected", isUsbConnected(context).toString())
                    put("adbEnabled", isAdbEnabled(context).toString())
                    // This value is a string, not a boolean, because getAdbTcpStatus can also
                    // answer "unknown".
                    put("adbTcpLikelyEnabled", getAdbTcpStatus(context))
                    put("proxyEnabled", isProxyEnabled().toString())
                    put("vpnEnabled", isVpnEnabled(context).toString())
                    put("accelerometerSnapshot", accelerometerSnapshot(context))
                    // Geolocation is not probed and is always sent as "-".
                    put("geolocation", "-")
                }

                result.success(info)
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Reads the same ADB_ENABLED setting as isAdbEnabled, so the "developer" and "adbEnabled" keys
     * always carry the same value.
     */
    fun isDeveloperEnabled(ctx: Context): Boolean {
        // Basit gösterge: ADB
        return try {
            val adb = Settings.Global.getInt(
                ctx.contentResolver,
                Settings.Global.ADB_ENABLED,
                0
            ) == 1
            adb
        } catch (e: Exception) { false }
    }

    fun isAdbEnabled(ctx: Context): Boolean {
        return try {
            Settings.Global.getInt(
                ctx.contentResolver,
                Settings.Global.ADB_ENABLED,
                0
            ) == 1
        } catch (e: Exception) {
            false
        }
    }

    fun isUsbConnected(ctx: Context): Boolean {
        return try {
            // Registering a null receiver does not subscribe to anything; it only returns the last
            // sticky broadcast for the filter, or null if there is none.
            val usbManagerState = ctx.registerReceiver(
                null,
                IntentFilter("android.hardware.usb.action.USB_STATE")
            )
            val connected = usbManagerState?.getBooleanExtra("connected", false) == true
            val configured = usbManagerState?.getBooleanExtra("configured", false) == true
            // The USB state extras are checked first, and the battery broadcast serves as the
            // fallback signal.
            if (connected || configured) return true
            val batteryIntent = ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            // Only USB charging counts, so a device plugged into AC or wireless power reports
            // false here.
            batteryIntent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_USB
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Example: property "5555" gives port 5555 and "true"; "0" or "-1" gives "false"; an empty or
     * non-numeric value gives null and falls through to the local port probe.
     */
    fun getAdbTcpStatus(ctx: Context): String {
        if (!isAdbEnabled(ctx)) return "false"
        val portProp = getSystemProperty("service.adb.tcp.port")
        val port = portProp.toIntOrNull()
        if (port != null) {
            if (port > 0) return "true"
            if (port == 0 || port == -1) return "false"
        }
        // Olmayabilir: yerel port 5555 açık mı hızlı test
        return if (isPortOpen(5555)) {
            "true"
        } else {
            "unknown"
        }
    }

    fun getSystemProperty(name: String): String {
        return try {
            // SystemProperties is reached through reflection, and any failure, including a missing
            // class or method, yields "" instead of throwing.
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java, String::class.java)
            (method.invoke(null, name, "") as? String)?.trim().orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    fun isPortOpen(port: Int): Boolean {
        return try {
            val open = AtomicReference(false)
            // The connect attempt targets the loopback address with a 200 ms timeout; a refused or
            // timed-out connection leaves the flag false.
            val probe = Thread {
                try {
                    java.net.Socket().use { s ->
                        s.connect(java.net.InetSocketAddress("127.0.0.1", port), 200)
                        open.set(true)
                    }
                } catch (e: Exception) {
                    open.set(false)
                }
            }
            probe.start()
            // join has no timeout, so the caller blocks until the probe thread ends, which is
            // bounded by the connect timeout.
            probe.join()
            open.get()
        } catch (e: Exception) {
            false
        }
    }

    fun isProxyEnabled(): Boolean {
        // Basit: generic proxy ayarları
        return try {
            val host = System.getProperty("http.proxyHost")
            val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
            // Both parts are required: host "proxy" with port "abc" parses to -1 and yields false,
            // and so does a valid port with no host.
            !host.isNullOrEmpty() && port > 0
        } catch (e: Exception) { false }
    }

    fun isVpnEnabled(ctx: Context): Boolean {
        return try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            // Any single network that carries the VPN transport is enough to return true.
            for (network in cm.allNetworks) {
                val nc = cm.getNetworkCapabilities(network)
                if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return true
            }
            false
        } catch (e: Exception) { false }
    }

    fun accelerometerSnapshot(ctx: Context): String {
        // Tek örnekle x,y,z,timestamp döndür (hızlı snapshot)
        return try {
            val sm = ctx.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return "-"
            val sensor: Sensor? = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (sensor == null) return "-"
            // The first event with at least three values writes the result; if no event arrives in
            // time, the "-" default is returned.
            val result = AtomicReference("-")
            val latch = CountDownLatch(1)
            // The listener runs on its own HandlerThread, so events can arrive while the calling
            // thread is blocked on the latch.
            val handlerThread = HandlerThread("fp-accel-snapshot").apply { start() }
            val handler = Handler(handlerThread.looper)
            val listener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    val vals = event.values
                    if (vals.size >= 3) {
                        val x = vals[0]
                        val y = vals[1]
                        val z = vals[2]
                        val ts = event.timestamp
                        // Locale.US keeps the decimal point as "." whatever the device locale; an
                        // x of 0.1234567 is written as "0.1235".
                        result.set(String.format(Locale.US, "%.4f,%.4f,%.4f,%d", x, y, z, ts))
                        latch.countDown()
                    }
                }
                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
            }
            val ok = sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL, handler)
            // If registration fails, the helper thread is stopped right away, because no event
            // will ever release the latch.
            if (!ok) {
                handlerThread.quitSafely()
                return "-"
            }
            // The wait is capped at 40 ms; the listener is then unregistered and the thread
            // stopped whether or not a reading came in.
            latch.await(40, TimeUnit.MILLISECONDS)
            sm.unregisterListener(listener)
            handlerThread.quitSafely()
            result.get()
        } catch (e: Exception) {
            "-"
        }
    }

    fun isAccessibilityEnabled(ctx: Context): Boolean {
        return try {
            // ACCESSIBILITY_ENABLED is 1 when any accessibility service is switched on; a missing
            // value defaults to 0, which gives false.
            Settings.Secure.getInt(
                ctx.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED,
                0
            ) == 1
        } catch (e: Exception) { false }
    }

    fun isRooted(): Boolean {
        // Basit su dosyaları kontrolü
        val paths = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        return try {
            // The result is true as soon as any one of the listed paths exists on disk.
            paths.any { java.io.File(it).exists() }
        } catch (e: Exception) {
            false
        }
    }

    fun isSimulator(): Boolean {
        // && binds tighter than ||, so the last clause needs both the brand and the device to
        // start with "generic"; the fingerprint checks are case-sensitive, while the others ignore
        // case.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk", true) ||
                Build.MODEL.contains("Emulator", true) ||
                Build.MODEL.contains("Android SDK built for x86", true) ||
                Build.MANUFACTURER.contains("Genymotion", true) ||
                Build.BRAND.startsWith("generic", true) && Build.DEVICE.startsWith("generic", true)
    }

    @SuppressLint("MissingPermission")
    fun getCarrierName(ctx: Context): String {
        return try {
            // Without READ_PHONE_STATE the subscription list is never queried, and the carrier is
            // reported as "-".
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED) {
                val sm = ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                val subInfoList = sm.activeSubscriptionInfoList
                val activeSubId = SubscriptionManager.getDefaultDataSubscriptionId()
                // Only the subscription that matches the default data subscription id is used; a
                // null list or no match gives "-".
                subInfoList?.find { it.subscriptionId == activeSubId }?.carrierName?.toString() ?: "-"
            } else {
                "-"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "-"
        }
    }

    fun getLastRestartDate(): String {
        val restartTime = SystemClock.elapsedRealtime()
        val currentTime = System.currentTimeMillis()
        // Example: with a wall clock of 1,000,000 ms and 300,000 ms since boot, the boot moment is
        // 700,000 ms, which is formatted in the device's time zone.
        val lastRestartTime = currentTime - restartTime

        // The pattern uses fixed digits, so the default locale affects only the numerals and not
        // the layout.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            dateFormat.format(Date(lastRestartTime))
        } catch (e: Exception) {
            e.printStackTrace()
            "-"
        }
    }

    fun getTotalDiskSpace(): String {
        val path = Environment.getExternalStorageDirectory()
        // totalSpace is the size in bytes of the partition that holds the external storage
        // directory, not the free space on it.
        return path?.totalSpace.toString()
    }

    fun getPhysicalMemory(ctx: Context): String {
        return try {
            val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            if (activityManager != null) {
                activityManager.getMemoryInfo(memInfo)
                // totalMem is the total RAM available to the kernel in bytes, as reported by
                // ActivityManager.
                memInfo.totalMem.toString()
            } else {
                "-"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "-"
        }
    }

    fun getBatteryLevel(ctx: Context): String {
        return try {
            val bm = ctx.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            if (bm != null) {
                // The capacity property is a percentage, so a reading of 87 is sent as "87%".
                val level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                "${level}%"
            } else {
                "-"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "-"
        }
    }

    fun getDisplayMetrics(windowManager: WindowManager): DisplayMetrics {
        val display: Display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        // getRealMetrics reports the full physical display size, without subtracting the system
        // bars.
        display.getRealMetrics(metrics)
        return metrics
    }
}
