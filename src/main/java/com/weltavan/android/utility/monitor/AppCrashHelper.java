/*
 * Builds a plain-text crash report from a Throwable: device properties read reflectively from
 * Build, the app's version name and code, then the full stack trace. getCrashExceptionInfo fills
 * one map through getMobileInfo and getAppInfo, prints it as key:value lines and appends the
 * trace. A failure in either collector is logged and only drops its entries.
 */
package com.weltavan.android.utility.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.android.utility.utils.ExceptionUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AppCrashHelper {
    public static final String TAG = "AppCrashHelper";
    static MTLogger logger = MTLogger.getLogger();

    public static String getCrashExceptionInfo(Context ctx, Throwable e) {
        StringBuilder sb = new StringBuilder();
        Map<String, Object> map = getMobileInfo();
        getAppInfo(ctx, map);
        // Lines follow HashMap iteration order, so the keys are not sorted.
        for (String key : map.keySet()) {
            sb.append(key).append(":").append(map.get(key)).append("\n");
        }
        String stackTrace = ExceptionUtils.getStackTrace(e);
        sb.append(stackTrace);
        return sb.toString();
    }


    /**
     * 获取手机信息.
     *
     * @return 包含BRAND等基本信息的Map.
     */
    private static Map<String, Object> getMobileInfo() {
        Map<String, Object> ret = new HashMap<>();
        Field[] fields = Build.class.getDeclaredFields();
        // field.get(null) reads static fields; a field whose value is null throws on toString, is
        // logged, and is left out of the map.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                ret.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                logger.error(TAG, "an error occured when collect crash info", e);
            }
        }
        return ret;
    }

    /**
     * 获取app版本信息.
     */
    private static void getAppInfo(Context context, Map<String, Object> ret) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null", so the report carries both
                // version keys whenever package info is found.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                ret.put("versionName", versionName);
                ret.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(TAG, "an error occured when collect package info", e);
        }
    }
}
