/*
 * Reads and writes one private SharedPreferences file of app settings. Fixed keys hold single
 * values. The mark and isMarked helpers build a flag per item by joining a prefix with an id, so
 * each notice, order or version gets its own boolean, which nothing here ever clears. Writes go
 * through apply, which updates memory at once and saves to disk in the background.
 */
package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welrazo.piaoxingqiu.app.BaseApp

/**
 * The app's small settings, kept in SharedPreferences: agreement and notice states, the last
 * pick-ticket contact, the search hint, the list/grid choice and free string settings.
 */
object AgreementUtil {
    private const val PREFS_NAME = "app_settings"
    private const val KEY_PICK_USER_NAME = "ensure_order_pick_user_name"
    private const val KEY_PICK_PHONE = "ensure_order_pick_ticket_phone"
    private const val KEY_SEARCH_HOT_KEYWORD = "search_hot_keyword"
    private const val KEY_LIST_LAYOUT = "is_list_layout_manager"
    private const val KEY_PRIVACY_DONE = "privacy_done"
    private const val PREFIX_ANNOUNCEMENT_CLOSED = "announcement_closed_"
    private const val PREFIX_HEALTH_AGREEMENT = "health_agreement_"
    private const val PREFIX_NOTICE_READ = "notice_read_"
    private const val PREFIX_HOME_NOTICE_CLOSED = "home_notice_closed_"
    private const val PREFIX_HOME_ORDER_CLOSED = "home_unpaid_order_closed_"
    private const val PREFIX_MINE_ORDER_CLOSED = "mine_unpaid_order_closed_"
    private const val PREFIX_LOGISTICS_CLOSED = "logistics_closed_"
    private const val PREFIX_VERSION_CLOSED = "update_version_closed_"

    /**
     * The file is looked up on each call. The default context is the application, but any context
     * gives the same file, because the name and mode are fixed.
     */
    private fun prefs(context: Context = BaseApp.instance): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A null value removes the key, so a later read returns its default.
     */
    private fun put(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    /**
     * The key is the prefix plus the id's text: markRead("42") stores notice_read_42 = true. A
     * null id writes nothing.
     */
    private fun mark(prefix: String, id: Any?) {
        if (id != null) prefs().edit().putBoolean(prefix + id, true).apply()
    }

    /**
     * A null id, or an id never marked, reads as false.
     */
    private fun isMarked(prefix: String, id: Any?): Boolean = id != null && prefs().getBoolean(prefix + id, false)

    /** Whether the user has accepted the first-run agreements. */
    @JvmStatic
    fun isPrivacyDone(): Boolean = prefs().getBoolean(KEY_PRIVACY_DONE, false)

    @JvmStatic
    fun setPrivacyDone(done: Boolean) = prefs().edit().putBoolean(KEY_PRIVACY_DONE, done).apply()

    /**
     * Free keys share the file with the fixed ones, so a key equal to one of them reads or
     * overwrites that setting.
     */
    @JvmStatic
    fun getSettingString(key: String, defValue: String): String = prefs().getString(key, defValue) ?: defValue

    @JvmStatic
    fun setSettingString(key: String, value: String?) = put(key, value)

    /** Forgets what belongs to the signed-in user: the last pick-ticket contact. */
    @JvmStatic
    fun clearUserInfo(context: Context) {
        // Only the pick-ticket name and phone are removed; the privacy flag, the layout choice and
        // all marks stay.
        prefs(context.applicationContext).edit().remove(KEY_PICK_USER_NAME).remove(KEY_PICK_PHONE).apply()
    }

    @JvmStatic
    fun getEnsureOrderPickUserName(): String? = prefs().getString(KEY_PICK_USER_NAME, null)

    @JvmStatic
    fun setEnsureOrderPickUserName(name: String?) = put(KEY_PICK_USER_NAME, name)

    @JvmStatic
    fun getEnsureOrderPickTicketPhone(): String? = prefs().getString(KEY_PICK_PHONE, null)

    @JvmStatic
    fun setEnsureOrderPickTicketPhone(phone: String?) = put(KEY_PICK_PHONE, phone)

    /**
     * Empty, not null, until a keyword is saved.
     */
    @JvmStatic
    fun getSearchHotKeyWord(): String = prefs().getString(KEY_SEARCH_HOT_KEYWORD, "") ?: ""

    @JvmStatic
    fun setSearchHotKeyWord(keyword: String?) = put(KEY_SEARCH_HOT_KEYWORD, keyword)

    /** Whether show lists are laid out as a list (true) or a grid; a list until set. */
    @JvmStatic
    fun isListLayoutManager(): Boolean = prefs().getBoolean(KEY_LIST_LAYOUT, true)

    @JvmStatic
    fun setListLayoutManager(list: Boolean) = prefs().edit().putBoolean(KEY_LIST_LAYOUT, list).apply()

    @JvmStatic
    fun isAnnouncementClosed(noticeId: String?): Boolean = isMarked(PREFIX_ANNOUNCEMENT_CLOSED, noticeId)

    @JvmStatic
    fun setAnnouncementClosed(noticeId: String?) = mark(PREFIX_ANNOUNCEMENT_CLOSED, noticeId)

    /** Stores the notice the user agreed to for the show, as JSON. */
    @JvmStatic
    fun setHealthAgreement(showId: String?, notice: Any?) {
        // Nothing is stored unless both are given. The key is health_agreement_ followed by the
        // show id.
        if (showId == null || notice == null) return
        put(PREFIX_HEALTH_AGREEMENT + showId, Gson().toJson(notice))
    }

    @JvmStatic
    fun isRead(noticeId: String?): Boolean = isMarked(PREFIX_NOTICE_READ, noticeId)

    @JvmStatic
    fun markRead(noticeId: String?) = mark(PREFIX_NOTICE_READ, noticeId)

    @JvmStatic
    fun setHomeNoticeClosed(noticeId: String?) = mark(PREFIX_HOME_NOTICE_CLOSED, noticeId)

    /**
     * The same flag as setHomeNoticeClosed, under another name.
     */
    @JvmStatic
    fun closeNotice(noticeId: String?) = setHomeNoticeClosed(noticeId)

    @JvmStatic
    fun setHomeUnpaidOrderClosed(orderId: String?) = mark(PREFIX_HOME_ORDER_CLOSED, orderId)

    /**
     * Closes the order on the home page only; the mine-page flag is separate and is set by
     * setMineUnpaidOrderClosed.
     */
    @JvmStatic
    fun closeOrder(orderId: String?) = setHomeUnpaidOrderClosed(orderId)

    @JvmStatic
    fun setMineUnpaidOrderClosed(orderId: String?) = mark(PREFIX_MINE_ORDER_CLOSED, orderId)

    @JvmStatic
    fun isMineUnpaidOrderClosed(orderId: String?): Boolean = isMarked(PREFIX_MINE_ORDER_CLOSED, orderId)

    /**
     * Takes an id of any type, and its toString forms the key, so the number 7 and the string "7"
     * mark the same flag.
     */
    @JvmStatic
    fun closeLogistics(id: Any?) = mark(PREFIX_LOGISTICS_CLOSED, id)

    @JvmStatic
    fun setUpdateVersionClosed(version: String?) = mark(PREFIX_VERSION_CLOSED, version)

    /**
     * Another name for setUpdateVersionClosed; each version string gets its own flag.
     */
    @JvmStatic
    fun closeVersionUpdate(version: String?) = setUpdateVersionClosed(version)
}
