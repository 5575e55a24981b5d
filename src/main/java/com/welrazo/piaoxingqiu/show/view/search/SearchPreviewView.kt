package com.welrazo.piaoxingqiu.show.view.search

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn
import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn

/**
 * The search page before a search: the keywords searched on this device and the hot keywords.
 */
interface SearchPreviewView : ICommonView {
    fun setHistoryRecord(historySearchWords: MutableList<HistoryKeywordEn>)

    fun setHotInfoRecord(hotInfos: MutableList<HotInfoEn>)

    fun hideHistoryRecord()

    fun hideHotRecord()
}
