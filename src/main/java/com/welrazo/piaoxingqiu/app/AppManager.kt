/*
 * A lazily created singleton that gathers app-wide settings: environment constants come from
 * AppHelper.appEnvironment, user data from UserManager and site data from SiteManager. It caches
 * two values. The merchant id is backed by the "niuniu" shared preferences under MERCHANT_ID. The
 * PropertiesEn comes from PropertiesResolver on first use, and setPropertiesEnFromCloud replaces
 * it with cloud data. The crop and watermark URL helpers read whichever properties are current at
 * the time of the call.
 */
package com.welrazo.piaoxingqiu.app

import android.content.Context
import android.content.SharedPreferences
import com.weltavan.android.utility.helper.AssetsHelper
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.entity.PropertiesResolver
import com.welrazo.piaoxingqiu.app.entity.api.PropertiesEn
import com.welrazo.piaoxingqiu.app.entity.api.SiteEn
import com.welrazo.piaoxingqiu.app.entity.api.UserEn
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.DownloadFileUtil
import com.welrazo.piaoxingqiu.app.util.ScreenUtils

class AppManager private constructor() {
    /**
     * 是否已经回到了云控相关的属性
     */
    var isCloudPropertiesDone = false
        private set
    val cellphone: String?
        get() = UserManager.get().cellphone

    private var pushClientId: String? = null

    /**
     * Null until getPropertiesEn or setPropertiesEnFromCloud fills it; once it is set,
     * getPropertiesEn returns it unchanged.
     */
    private var cachedPropertiesEn: PropertiesEn? = null

    /** [getPropertiesEn], for callers that read it as a property. */
    val propertiesEn: PropertiesEn
        @JvmName("propertiesEnValue") get() = getPropertiesEn()

    private var merchantId = ""

    val nmwAppID: String
        get() = AppHelper.appEnvironment.nmwAppID

    interface OpenTestListener {
        fun openTestUI(context: Context?)
    }

    /**
     * While this is null, showTestUI does nothing.
     */
    var openTestListener: OpenTestListener? = null

    fun getCropUrl(originUrl: String?, width: Int): String {
        return ScreenUtils.getCropUrl(originUrl, width, getPropertiesEn())
    }

    val currentSite: SiteEn
        get() = SiteManager.getInstance().currentSite!!

    val locationCityId: String?
        get() = SiteManager.getInstance().locationCityId

    fun getLocationString(context: Context = AppDelegate.getApplication()) : String {
        var locationJsonStr = ""
        try {
            locationJsonStr = DownloadFileUtil.getInstance().getDataFileContentStr(context, "location.json")
        } catch (e: Exception) {
            LogUtils.e("Exception", e.message)
        }

        // Runs when the downloaded file could not be read (the exception leaves the value "") or
        // was empty; returns "" if the asset read fails too.
        if (locationJsonStr.isEmpty()) {
            try {
                locationJsonStr = AssetsHelper.getString(context, "location.json")
            } catch (e: Exception) {
                LogUtils.e("Exception", e.message)
            }
        }
        return locationJsonStr
    }

    val loginUser: UserEn
        get() = UserManager.get().currentUser()

    val loginUserId: String
        get() = UserManager.get().currentUser().userId!!

    /**
     * 获取当前 merchantId
     */
    fun getMerchantId(): String {
        // An empty field means not loaded yet: the stored value wins, else the environment
        // default. removeMerchantId clears both the stored entry and this cached field.
        if (merchantId.isEmpty()) {
            merchantId = sharedPreferences.getString(MERCHANT_ID, AppHelper.appEnvironment.merchantID)!!
        }
        return merchantId
    }

    fun getOriginUrlWithoutCrop(cropUrl: String?): String {
        if (cropUrl == null) {
            return ""
        }
        val cropReg = ScreenUtils.getCropReg(getPropertiesEn())
        // Strip the crop suffix of the first pattern that matches
        for (reg in cropReg) {
            if (Regex(reg).containsMatchIn(cropUrl)) {
                // Removes every match of this one pattern, and no later pattern is tried once one
                // matches.
                return Regex(reg).replace(cropUrl, "")
            }
        }
        return cropUrl
    }

    /**
     * Later calls get the same cached instance until a cloud update replaces it.
     */
    fun getPropertiesEn(): PropertiesEn {
        if (cachedPropertiesEn != null) {
            return cachedPropertiesEn!!
        }

        // cachedPropertiesEn is always null here, so the resolver gets no input properties.
        cachedPropertiesEn = PropertiesResolver(cachedPropertiesEn).getCurrPropertiesEn()!!
        return cachedPropertiesEn!!
    }

    val pushClientID: String?
        get() = pushClientId

    val routerHost: String?
        get() = AppHelper.appEnvironment.routerHost
    val sharedPreferences: SharedPreferences
        get() = AppHelper.context.getSharedPreferences(SHARE_PREFRENCE_NAME, Context.MODE_PRIVATE)

    fun getWatermarkUrl(originUrl: String?, width: Int): String? {
        return ScreenUtils.getWatermarkUrl(originUrl, width, getPropertiesEn())
    }

    val weixinAppId: String
        get() = AppHelper.appEnvironment.weixinAppId

    val weixinAppSecret: String
        get() = AppHelper.appEnvironment.weixinAppSecrte

    val weixinMiniProgramCouponPath: String
        get() = AppHelper.appEnvironment.weixinMiniProgramCouponPath

    val weixinMiniProgramHotGrabPath: String
        get() = AppHelper.appEnvironment.weixinMiniProgramHotGrabPath

    /**
     * 微信小程序相关
     */
    val weixinMiniProgramID: String
        get() = AppHelper.appEnvironment.weixinMiniProgramID

    val weixinMiniProgramIdForQr: String
        get() = AppHelper.appEnvironment.weixinMiniProgramIdForQr

    val weixinMiniProgramPath: String
        get() = AppHelper.appEnvironment.weixinMiniProgramPath

    val isHasLogined: Boolean
        get() = UserManager.get().isHasLogined

    fun removeMerchantId() {
        // apply writes in the background; clearing the field makes the next getMerchantId reload,
        // and with the entry gone it falls back to the environment default.
        sharedPreferences.edit().remove(MERCHANT_ID).apply()
        merchantId = ""
    }

    fun setMerchantId(id: String?) {
        // A null id is ignored, so the previous value stays in place.
        if (id != null) {
            sharedPreferences.edit().putString(MERCHANT_ID, id).apply()
            merchantId = id
        }
    }

    /**
     * 传入从云上请求到的数据
     */
    fun setPropertiesEnFromCloud(cloudPropertiesEn: PropertiesEn?) {
        if (cloudPropertiesEn == null) {
            return
        }
        isCloudPropertiesDone = true
        // If the resolver returns null, the cache is emptied and the next getPropertiesEn resolves
        // again with no input.
        cachedPropertiesEn = PropertiesResolver(cloudPropertiesEn).getCurrPropertiesEn()
    }

    fun setPushClientOID(clientID: String?) {
        pushClientId = clientID
    }

    fun showTestUI(context: Context?) {
        if (openTestListener != null) {
            openTestListener!!.openTestUI(context)
        }
    }

    companion object {
        const val TAG = "NMWAppManager"
        const val SHARE_PREFRENCE_NAME = "niuniu"

        /**
         * merchantId 相关
         */
        const val MERCHANT_ID = "merchantId"
        /**
         * Kotlin's default lazy mode is synchronized, so only one AppManager is created even when
         * several threads call get at once.
         */
        private val nmwManagerLazy : Lazy<AppManager> = lazy(
                initializer = { AppManager() }
        )

        private val nmwManager: AppManager
            get() = nmwManagerLazy.value!!

        @JvmStatic
        fun get(): AppManager = nmwManager
    }
}
