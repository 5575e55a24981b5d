/*
 * A static facade over Umeng and Sensors Data tracking, reached through UmengTracker and
 * TrackDataManager. Setup goes through initialize, which checks both provider configs and
 * pre-initializes Umeng, then completes at once or later through delayInit. Two static fields are
 * shared state: trackConfig switches page-duration timing on in onResume/onPause, and referrerPage
 * holds the last reported screen so repeats can be skipped. Custom events pass through track,
 * which merges real-time super properties into the event before sending it.
 */
package com.weltavan.android.trackdata;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.trackdata.producer.sensorsdata.SensorsDataConfig;
import com.weltavan.android.trackdata.producer.umeng.UmengDataConfig;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import channel.ChannelUtils;

import trackmanager.TrackDataManager;

import umengtrack.UmengTracker;

import com.weltavan.android.utility.utils.app.LogUtils;

@DoNotStrip
public class NMWTrackDataApi {
    /**
     * Timer event name that onResume begins and onPause ends, giving one duration per page visit.
     */
    public static final String DUIRATION_EVENT_NAME = "SCREEN_VIEW_DURATION";
    public static final String TAG = "NMWTrackDataApi";
    public static final String VIEW_NAME = "view_name";
    /**
     * The last page sent by trackViewScreen; it is null until the first report and is compared
     * against each new page.
     */
    public static String referrerPage;
    /**
     * Null until initialize or delayInit stores a config; while null, onResume and onPause skip
     * duration timing.
     */
    private static TrackConfig trackConfig;

    /**
     * 初始化友盟与埋点统计
     */
    public static void delayInit(final Context context, final TrackConfig trackConfig) {

        // A null config is only logged. Unlike initialize, the provider sub-configs are not
        // checked here.
        if (trackConfig == null) {
            LogUtils.e(TAG, "trackConfig must not null");
            return;
        }
        // Replaces any config stored by an earlier initialize call.
        NMWTrackDataApi.trackConfig = trackConfig;

        UmengTracker.initialize(context);
        TrackDataManager.initialize(context, trackConfig);
    }

    /**
     * 关闭Umeng的日志
     */
    public static void disableLog(Context context) {
        // The context argument is not used; only Umeng's debug mode is switched off.
        MobclickAgent.setDebugMode(false);
    }

    /**
     * 预初始化友盟；initImmediately 为 true 时立即完成初始化，否则之后需调用{@link #delayInit(Context, TrackConfig)}
     */
    public static void initialize(final Context context, final TrackConfig trackConfig, final boolean initImmediately) {
        // A null config is logged and ignored, but a config missing either provider config throws
        // below.
        if (trackConfig == null) {
            LogUtils.e(TAG, "trackConfig must not null");
            return;
        }
        UmengDataConfig umengDataConfig = trackConfig.umengDataConfig;
        SensorsDataConfig sensorsDataConfig = trackConfig.sensorsDataConfig;
        if (umengDataConfig == null || sensorsDataConfig == null) {
            throw new IllegalArgumentException("umengDataConfig or sensorsDataConfig must not null");
        }
        // Stored only after both sub-configs pass the check, so a throw leaves any earlier config
        // in place.
        NMWTrackDataApi.trackConfig = trackConfig;
        // Umeng is always pre-initialized; full setup happens only when initImmediately is true,
        // otherwise delayInit must follow.
        UmengTracker.preInit(context, umengDataConfig.appKey, umengDataConfig.channel);

        if (initImmediately) {
            UmengTracker.initialize(context);
            TrackDataManager.initialize(context, trackConfig);
        }

    }

    /**
     * 注册登录动作.
     */
    public static void onLogin(Context context, String userId, String token) {
        TrackDataManager.onLogin(context, userId, token);
    }

    /**
     * 注册登出
     */
    public static void onLogout(Context context) {
        TrackDataManager.onLogout(context);

    }

    /**
     * 结束页面停留时长统计
     */
    public static void onPause(Context context) {
        UmengTracker.onPause(context);
        // Umeng's pause is always recorded; the duration timer ends only when a config is set, its
        // flag is on and the context is non-null, the same conditions onResume uses.
        if (trackConfig != null && trackConfig.RECORD_EVENT_DURATION_OPEN && context != null) {
            JSONObject properties = null;
            // Properties stay null unless the context supplies them. If getTrackProperties throws,
            // the timer still ends, just without extra properties.
            if (context instanceof TrackDataScreenAutoTracker) {
                try {
                    properties = ((TrackDataScreenAutoTracker) context).getTrackProperties();
                    if (properties == null) {
                        properties = new JSONObject();
                    }
                    properties.put("$screen_name", context.getClass().getCanonicalName());
                } catch (Exception e) {
                    LogUtils.e(TAG, "trackTimerEnd", e);
                }
            }
            TrackDataManager.trackTimerEnd(context, DUIRATION_EVENT_NAME, properties);
        }

    }

    /**
     * 开始页面停留时长统计
     */
    public static void onResume(Context context) {
        UmengTracker.onResume(context);
        // Begins the timer that onPause ends under the same conditions.
        if (trackConfig != null && trackConfig.RECORD_EVENT_DURATION_OPEN && context != null) {
            TrackDataManager.trackTimerBegin(context, DUIRATION_EVENT_NAME);
        }

    }

    public static void onUmengEvent(Context context, String eventId) {
        UmengTracker.onEvent(context, eventId);
    }


    /**
     * 注册神策动态属性
     */
    public static void registerDynamicSuperProperties(Context context, JSONObject properties) {
        TrackDataManager.registerDynamicSuperProperties(context, properties);
    }

    /**
     * 注册实时超级属性，通过 track 上报的事件都会带上此属性
     */
    public static void registerRealTimeSuperProperties(String key, String value) {
        TrackDataManager.registerRealTimeSuperProperties(key, value);
    }

    /**
     * Failures from the manager are logged rather than passed to the caller.
     */
    public static void unregisterSuperProperty(Context context, String key) {
        try {
            TrackDataManager.unregisterSuperProperty(context, key);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
    }

    public static void registerSensorDataSuperProperties(Context context, JSONObject properties) {
        TrackDataManager.registerSuperProperties(context, properties);
    }

    /**
     * Wraps one key/value pair in a fresh JSONObject; a JSON error is logged and nothing is
     * registered.
     */
    public static void registerSensorDataSuperProperties(Context context, String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            TrackDataManager.registerSuperProperties(context, properties);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
    }

    /**
     * 记录设备的信息deviceId, 设备类型，设备系统信息等等
     */
    public static void setDeviceInfo(Context context, String deviceId, String model, String systemVersion, String systemType) {
        TrackDataManager.setDeviceInfo(context, deviceId, model, systemVersion, systemType);
    }

    public static void showUpWebView(WebView webview) {
        TrackDataManager.showUpWebView(webview);
    }

    public static void track(Context context, String eventName, JSONObject properties) {
        // A null properties argument becomes an empty object, so the merge and the send always
        // receive a non-null map.
        if (properties == null) {
            properties = new JSONObject();
        }
        try {
            // A failed merge is only printed; the event is still sent.
            JSONObject realTimeSuperPropertie = TrackDataManager.getRealTimeSuperProperties();
            SensorsDataUtils.mergeJSONObject(realTimeSuperPropertie, properties);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        TrackDataManager.track(context, eventName, properties);
    }

    /**
     * 监听接口的请求情况
     */
    public static void trackApi(Context context, String api, long usedTime, int statusCode) {

        // Built fields go through track, so these events also carry the real-time super
        // properties.
        JSONObject object = new JSONObject();
        try {
            object.put("url", api);
            object.put("usedTime", usedTime);
            object.put("statusCode", statusCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track(context, "listen_api", object);
    }

    /**
     * 切换域名
     */
    public static void trackChangeIp(Context context, String oldHost, String newHost) {
        // A put failure still sends the event, with whatever fields were set.
        JSONObject params = new JSONObject();
        try {
            params.put("oldHost", oldHost);
            params.put("newHost", newHost);
        } catch (Exception e) {

            e.printStackTrace();
        }
        track(context, "connect_backup_host", params);

    }


    /**
     * 收集Crash
     */
    public static void trackCrash(Context context, Throwable exception) {
        // With a null context, the crash is reported to neither provider.
        if (context == null) {
            return;
        }
        UmengTracker.trackError(context, exception);
        TrackDataManager.trackCrash(context, exception);

    }

    /**
     * 记录安装事件，附带渠道信息
     */
    public static void trackInstallation(Context context) {
        TrackDataManager.trackInstallation(context, ChannelUtils.getChannelInfo(context));
    }

    /**
     * 开始事件计时
     */
    public static void trackTimerBegin(Context context, String eventName) {
        TrackDataManager.trackTimerBegin(context, eventName);
    }

    /**
     * 结束事件计时
     */
    public static void trackTimerEnd(Context context, String eventName, JSONObject properties) {
        TrackDataManager.trackTimerEnd(context, eventName, properties);

    }

    /**
     * 页面与上一个页面相同时不重复上报，否则调用TrackDataManager 去track事件
     */
    public static void trackViewScreen(Context context, String page, JSONObject properties) {
        // TextUtils.equals treats two nulls as equal. Sending "home" twice reports only once,
        // while "home", "detail", "home" reports all three.
        if (TextUtils.equals(referrerPage, page)) {
            return;
        }

        // Every later track event now carries this page as fromPage until the next screen change.
        registerRealTimeSuperProperties("fromPage", page);

        if (properties == null) {
            properties = new JSONObject();
        }
        try {
            // page and fromPage both hold the current page, and referrerPage holds the previous
            // one; going from home to detail gives page "detail" and referrerPage "home".
            properties.put("page", page);
            properties.put("fromPage", page);
            properties.put("referrerPage", referrerPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Updated before the send, so the next call compares against this page.
        referrerPage = page;

        TrackDataManager.trackViewScreen(context, page, properties);
    }
}
