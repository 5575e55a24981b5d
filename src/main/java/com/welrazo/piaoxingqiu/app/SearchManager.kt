/*
 * Keeps a per-user search history as one string in the "niuniu" shared preferences, stored under
 * historySearch followed by the user's cellphone. Each record is keyword, "&@#", time, "~?>",
 * siteId, "<%]". saveHistorySearch overwrites the whole string with the list it is given.
 * getHistorySearch parses records in stored order and keeps those with a non-empty keyword, up to
 * MAX_HISTORY_WORD_NUM.
 */
package com.welrazo.piaoxingqiu.app

import android.content.Context
import android.text.TextUtils
import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn
import com.welrazo.piaoxingqiu.app.user.UserManager

class SearchManager {
    private val timeSiteSeparator = "~?>" //时间与城市间隔符
    private val keywordSeparator = "&@#" //关键词间隔符
    private val recordSeparator = "<%]" //记录间隔符
    private val historyKeyPrefix = "historySearch"

    companion object {
        const val MAX_HISTORY_WORD_NUM = 10
        private val instanceLazy : Lazy<SearchManager> = lazy(
                initializer = { SearchManager() }
        )

        private val instance: SearchManager
            get() = instanceLazy.value!!

        fun get(): SearchManager {
            return instance
        }
    }

    fun clearHistorySearch() {
        AppHelper.context.getSharedPreferences(AppManager.SHARE_PREFRENCE_NAME,
                Context.MODE_PRIVATE).edit().remove(historyKeyPrefix + UserManager.get().cellphone).apply()
    }

    fun getHistorySearch(): List<HistoryKeywordEn> {
        val reStr = AppDelegate.getApplication().getSharedPreferences(AppManager.SHARE_PREFRENCE_NAME,
                Context.MODE_PRIVATE).getString(historyKeyPrefix + UserManager.get().cellphone, "")
        // Every record ends in the separator, so there is always an empty last segment; the check
        // below skips it. For example, "a&@#100~?>1<%]" gives the record "a&@#100~?>1", which
        // parses as keyword "a", time 100 and siteId "1".
        val strArray = reStr?.split(recordSeparator) ?: emptyList()
        val resultList: MutableList<HistoryKeywordEn> = ArrayList()
        for (s in strArray) {
            if (TextUtils.isEmpty(s)) continue
            val inStrArray = s.split(keywordSeparator)
            var keyword = ""
            var time = 0L
            var siteId = ""
            if (inStrArray.isNotEmpty()) {
                keyword = inStrArray[0]
                if (inStrArray.size > 1) {
                    val timeArray = inStrArray[1].split(timeSiteSeparator)
                    if (timeArray.isNotEmpty()) {
                        // toLong throws NumberFormatException on text that is not a number, which
                        // ends the whole read.
                        time = timeArray[0].toLong()
                    }
                    if (timeArray.size > 1) {
                        siteId = timeArray[1]
                    }
                }
            }
            if (!TextUtils.isEmpty(keyword)) {
                resultList.add(HistoryKeywordEn(keyword, time, siteId))
            }
            // Stops at 10 entries, even if more are stored.
            if (resultList.size == MAX_HISTORY_WORD_NUM) break
        }
        return resultList
    }

    fun saveHistorySearch(history: List<HistoryKeywordEn>?) {
        // A null list removes the entry; an empty list stores "" instead, which reads back as no
        // history.
        if (history == null) {
            clearHistorySearch()
            return
        }
        //拼装历史记录字符串
        val builder = StringBuilder()
        // The list is written as given, with no limit on its length; any cap applies only when it
        // is read back.
        for (word in history) {
            builder.append(word.keyword).append(keywordSeparator)
            builder.append(word.searchTime).append(timeSiteSeparator)
            builder.append(word.siteId).append(recordSeparator)
        }
        AppHelper.context.getSharedPreferences(AppManager.SHARE_PREFRENCE_NAME,
                Context.MODE_PRIVATE).edit().putString(historyKeyPrefix
                + UserManager.get().cellphone, builder.toString()).apply()
    }
}
