/*
 * Keeps the signed-in user's profile and tokens in one private SharedPreferences file and mirrors
 * them in an in-memory UserEn that is restored from those preferences when first needed. login
 * merges the non-blank fields of a given user into both stores, posts a LoginStateEvent on the
 * default EventBus and registers the client. logout removes the same keys, drops the cache, posts
 * a logged-out event, unregisters the client and sends a tracking event. The token getters read
 * preferences directly, while currentUser, getCellphone and isHasLogined go through the cache. The
 * single instance comes from get().
 */
package com.weltavan.framework.user

import account.IUserManager
import account.LoginStateEvent
import android.content.Context
import android.content.SharedPreferences
import client.ClientRegistry
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.framework.App
import com.weltavan.framework.entity.UserEn
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import com.weltavan.android.utility.utils.app.LogUtils as LogUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.weltavan.android.utility.utils.StringUtils as StringUtil

class UserManager private constructor() : IUserManager {
    /**
     * Every write below uses apply(), so the file is written in the background while the new
     * values are visible to later reads through this same object at once.
     */
    private val prefs: SharedPreferences = App.application.getSharedPreferences("qiuqiu", Context.MODE_PRIVATE)
    /**
     * Null until the first loadUser() and again after logout(); the save methods update it only
     * when it is already set.
     */
    private var user: UserEn? = null

    /**
     * Returns the cached user, restoring it from preferences on first access.
     */
    fun loadUser(): UserEn {
        // Missing nickname, icon and token keys restore as null, while cellphone, mtcUserId and
        // userId default to empty strings; later calls return the same object without rereading
        // preferences.
        if (user == null) {
            user = UserEn()
            user?.nickname = prefs.getString("nickname", null)
            user?.faviconUrl = prefs.getString("userIconUrl", null)
            user?.cellphone = prefs.getString("cellphone", "")
            user?.mtcUserId = prefs.getString("mtc_user_id", "")
            user?.userId = prefs.getString("login_uid", "")
            user?.accessToken = prefs.getString("accessToken", null)
            user?.refreshToken = prefs.getString("refreshToken", null)
        }
        return user ?: UserEn()
    }

    override fun currentUser(): UserEn {
        return loadUser()
    }

    /**
     * Reads preferences instead of the cache, so it reflects login() and saveToken() without
     * loading the user first; a missing key gives an empty string.
     */
    override fun getAccessToken(): String {
        return prefs.getString("accessToken", "") ?: ""
    }

    override fun getCellphone(): String? {
        return currentUser().cellphone
    }

    override fun getRefreshToken(): String {
        return prefs.getString("refreshToken", "") ?: ""
    }

    fun getShowCategory(): String {
        return prefs.getString("lastShowCategory", "") ?: ""
    }

    /**
     * Goes through currentUser(), so the first call restores the user from preferences, and after
     * logout() the userId key is gone.
     */
    override fun isHasLogined(): Boolean {
        return StringUtil.isNotEmpty(currentUser().userId)
    }

    override fun login(user: UserEn) {
        // With no cached user, it is first filled from preferences. Blank fields below leave
        // earlier values in place, so a partial user merges into the stored one.
        if (this.user == null) {
            loadUser()
        }
        val editor = prefs.edit()
        // Each field is written only when it is non-blank, so a partial user such as one carrying
        // only new tokens keeps the stored id, cellphone and nickname.
        if (!user.userId.isNullOrBlank()) {
            editor.putString("login_uid", user.userId)
            this.user?.userId = user.userId
        }
        if (!user.cellphone.isNullOrBlank()) {
            editor.putString("cellphone", user.cellphone)
            this.user?.cellphone = user.cellphone
        }
        if (!user.accessToken.isNullOrBlank()) {
            editor.putString("accessToken", user.accessToken)
            this.user?.accessToken = user.accessToken
        }
        if (!user.refreshToken.isNullOrBlank()) {
            editor.putString("refreshToken", user.refreshToken)
            this.user?.refreshToken = user.refreshToken
        }
        if (!user.mtcUserId.isNullOrBlank()) {
            editor.putString("mtc_user_id", user.mtcUserId)
            this.user?.mtcUserId = user.mtcUserId
        }
        if (!user.faviconUrl.isNullOrBlank()) {
            editor.putString("userIconUrl", user.faviconUrl)
            this.user?.faviconUrl = user.faviconUrl
        }
        // The incoming userName is stored under the nickname key and in the cached nickname field.
        if (!user.userName.isNullOrBlank()) {
            editor.putString("nickname", user.userName)
            this.user?.nickname = user.userName
        }
        // A single apply() for all puts writes the merged fields in one edit.
        editor.apply()
        // The event's second flag is true only when providerNewUserCoupon is exactly true; null
        // counts as false.
        EventBus.getDefault().post(LoginStateEvent(true, user.providerNewUserCoupon == true))
        ClientRegistry.registerClient(App.application)
        onUserUpdated(this.user)
    }

    fun onUserUpdated(user: UserEn?) {

    }

    override fun logout() {
        prefs.edit()
            .remove("login_uid")
            .remove("mtc_user_id")
            .remove("cellphone")
            .remove("nickname")
            .remove("accessToken")
            .remove("refreshToken")
            .remove("userIconUrl")
            .apply()
        // Clearing the cache after the keys are removed means the next loadUser() builds a user
        // with an empty userId, so isHasLogined() returns false.
        user = null
        EventBus.getDefault().post(LoginStateEvent(false))
        ClientRegistry.unregisterClient(App.application)
        reportLogout()
    }

    /**
     * 退出登录 上传埋点接口
     */
    fun reportLogout() {
        // Any exception from the tracking calls is caught and only logged, so logout() still
        // completes.
        try {
            val jsonObject = JSONObject()
            NMWTrackDataApi.track(App.application, "logout", jsonObject)
            NMWTrackDataApi.onLogout(App.application)
        } catch (exception: Exception) {
            LogUtil.d("UserManager", "logout", exception)
        }
    }

    fun saveShowCategory(showCategory: String?) {
        // Null or empty input is ignored and the previously stored category stays.
        if (showCategory.isNullOrEmpty()) {
            return
        }
        prefs.edit().putString("lastShowCategory", showCategory).apply()
    }

    override fun saveToken(token: String?) {
        // Unlike the other setters, null is not filtered out; SharedPreferences treats putString
        // with null as a removal, after which getAccessToken() returns an empty string.
        prefs.edit()
            .putString("accessToken", token)
            .apply()
        // With no cached user, the next loadUser() restores the token from preferences.
        user?.accessToken=token
    }

    fun saveUserIconUrl(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            return
        }
        prefs.edit().putString("userIconUrl", userIconUrl).apply()
        user?.faviconUrl=userIconUrl
    }

    fun saveUserNickname(nickName: String?) {
        if (nickName.isNullOrEmpty()) {
            return
        }
        prefs.edit()
            .putString("nickname", nickName)
            .apply()
        user?.nickname=nickName
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy builds one instance on the first get(), which opens the
         * preferences file and so needs App.application to be set by then.
         */
        private val userManager: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserManager() }

        @JvmStatic
        fun get(): UserManager {
            return userManager
        }
    }
}
