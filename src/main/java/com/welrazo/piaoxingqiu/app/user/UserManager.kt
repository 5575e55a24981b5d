/*
 * Keeps the signed-in user's profile and tokens in the private preferences file "qiuqiu", with an
 * in-memory UserEn copy that is built lazily. Most profile reads go through loadUser, which fills
 * that copy from preferences on first use. The save methods and login write to preferences and
 * also patch the copy if it already exists. logout removes the stored keys and drops the copy, so
 * the next read rebuilds an empty user. Login and logout also post a LoginEvent, register or
 * unregister the tracking client and set the analytics user identifier; the token getters read
 * preferences directly.
 */
package com.welrazo.piaoxingqiu.app.user

import android.content.Context
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.NBSAppAgent
import com.welrazo.piaoxingqiu.app.AppHelper
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.UserEn
import com.welrazo.piaoxingqiu.app.event.LoginEvent
import com.welrazo.piaoxingqiu.app.track.TrackRegistry
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class UserManager private constructor() {
    /**
     * In-memory profile. It is null until the first loadUser call and again after logout.
     */
    private var cachedUser: UserEn? = null
    private var prefs = AppHelper.getContext().getSharedPreferences("qiuqiu", Context.MODE_PRIVATE)

    companion object {
        // The synchronized lazy creates a single instance even when the first calls to get arrive
        // on several threads at once.
        private val instance: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserManager() }
        @JvmStatic
        fun get(): UserManager {
            return instance
        }
    }

    /**
     * Fills the cache only once. Missing keys leave nickname, faviconUrl and both tokens null,
     * while cellphone, mtcUserId and userId become "".
     */
    private fun loadUser(): UserEn {
        if (cachedUser == null) {
            cachedUser = UserEn()
            cachedUser!!.nickname = prefs.getString("nickname", null)
            cachedUser!!.faviconUrl = prefs.getString("userIconUrl", null)
            cachedUser!!.cellphone = prefs.getString("cellphone", "")
            cachedUser!!.mtcUserId = prefs.getString("mtc_user_id", "")
            cachedUser!!.userId = prefs.getString("login_uid", "")
            cachedUser!!.accessToken = prefs.getString("accessToken", null)
            cachedUser!!.refreshToken = prefs.getString("refreshToken", null)
        }
        return cachedUser ?: UserEn()
    }

    /**
     * 获取当前访问token
     */
    val accessToken: String get() {
        // Bypasses the cache and returns "" when no token is stored.
        return prefs.getString("accessToken", "") ?: ""
    }

    /**
     * 获取当前刷新token
     */
    val refreshToken: String get() {
        return prefs.getString("refreshToken", "") ?: ""
    }

    /**
     * 是否已经登录
     */
    val isHasLogined: Boolean get() {
        // Logged-in state depends only on the cached userId. After logout the rebuilt cache holds
        // "" for it, so this becomes false.
        return StringUtils.isNotEmpty(loadUser().userId)
    }

    /**
     * 更新访问token
     */
    fun saveToken(token: String?) {
        prefs.edit().putString("accessToken", token).apply()
        // A null cache is refilled from preferences on the next read.
        cachedUser?.accessToken = token
    }

    /**
     * 登陆
     */
    fun login(user: UserEn) {
        // With no cache, it is first filled from preferences, so skipped fields keep stored values.
        if (cachedUser == null) {
            loadUser()
        }
        val editor = prefs.edit()
        // Only non-blank fields overwrite existing values. For example, a user carrying only a new
        // accessToken replaces the token and keeps the stored userId and cellphone.
        if (!user.userId.isNullOrBlank()) {
            editor.putString("login_uid", user.userId)
            cachedUser!!.userId = user.userId
        }
        if (!user.cellphone.isNullOrBlank()) {
            editor.putString("cellphone", user.cellphone)
            cachedUser!!.cellphone = user.cellphone
        }
        if (!user.accessToken.isNullOrBlank()) {
            editor.putString("accessToken", user.accessToken)
            cachedUser!!.accessToken = user.accessToken
        }
        if (!user.refreshToken.isNullOrBlank()) {
            editor.putString("refreshToken", user.refreshToken)
            cachedUser!!.refreshToken = user.refreshToken
        }
        if (!user.mtcUserId.isNullOrBlank()) {
            editor.putString("mtc_user_id", user.mtcUserId)
            cachedUser!!.mtcUserId = user.mtcUserId
        }
        if (!user.faviconUrl.isNullOrBlank()) {
            editor.putString("userIconUrl", user.faviconUrl)
            cachedUser!!.faviconUrl = user.faviconUrl
        }
        // The nickname is taken from userName, which is checked without a null test.
        if (!user.userName.isBlank()) {
            editor.putString("nickname", user.userName)
            cachedUser!!.nickname = user.userName
        }
        // apply saves to disk asynchronously, but the cache already holds the new values, so
        // readers see them at once.
        editor.apply()
        // 发送登录事件并注册埋点客户端
        EventBus.getDefault().post(LoginEvent(true, user.providerNewUserCoupon == true))
        TrackRegistry.registerClient(AppDelegate.getApplication())
        // Passes the merged cache, so the analytics id is the stored userId even when this login
        // left that field blank.
        updateAnalyticsUser(cachedUser)
    }

    private fun updateAnalyticsUser(user: UserEn?) {
        if (user == null) {
            return
        }
        // Errors are logged and not rethrown, so login still finishes.
        try {
            NBSAppAgent.setUserIdentifier(user.userId)
        } catch (e: Exception) {
            LogUtils.d("UserManager", "logout", e)
        }
    }

    val cellphone: String? get() {
        return loadUser().cellphone
    }

    /**
     * Returns the value stored by saveShowCategory, or "" if none. logout does not remove it.
     */
    fun getShowCategory(): String {
        return prefs.getString("lastShowCategory", "") ?: ""
    }

    /**
     * 获取当前user
     */
    fun currentUser(): UserEn {
        return loadUser()
    }

    fun saveUserIconUrl(userIconUrl: String?) {
        // A null or empty URL is ignored, so the existing icon is kept.
        if (userIconUrl.isNullOrEmpty()) {
            return
        }
        prefs.edit().putString("userIconUrl", userIconUrl).apply()
        // If the cache is not loaded yet, the next loadUser reads the new value from preferences.
        cachedUser?.faviconUrl = userIconUrl
    }

    fun saveUserNickname(nickName: String?) {
        if (nickName.isNullOrEmpty()) {
            return
        }
        prefs.edit().putString("nickname", nickName).apply()
        cachedUser?.nickname = nickName
    }

    /**
     * 退出
     */
    fun logout() {
        // Removes the seven profile and token keys in one edit. lastShowCategory is kept.
        prefs.edit()
                .remove("login_uid")
                .remove("mtc_user_id")
                .remove("cellphone")
                .remove("nickname")
                .remove("accessToken")
                .remove("refreshToken")
                .remove("userIconUrl")
                .apply()
        // Dropping the cache makes the next read rebuild the user from the now-empty preferences.
        cachedUser = null
        EventBus.getDefault().post(LoginEvent(false))
        TrackRegistry.unregisterClient(AppDelegate.getApplication())
        AgreementUtil.clearUserInfo(AppDelegate.getApplication())

        trackLogout()
        // An empty identifier clears the analytics user.
        NBSAppAgent.setUserIdentifier("")
    }

    private fun trackLogout() {
        // A failed tracking call is only logged, so logout still completes.
        try {
            val json = JSONObject()
            NMWTrackDataApi.track(AppHelper.getContext(), "logout", json)
        } catch (e: Exception) {
            LogUtils.d("UserManager", "logout", e)
        }
    }

    fun saveShowCategory(showCategory: String?) {
        if (showCategory.isNullOrEmpty()) {
            return
        }
        prefs.edit().putString("lastShowCategory", showCategory).apply()
    }

}
