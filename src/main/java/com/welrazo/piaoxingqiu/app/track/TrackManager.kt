package com.welrazo.piaoxingqiu.app.track

import com.weltavan.android.trackdata.NMWTrackDataApi

/**
 * Where the current search keyword came from (typed, history, hot...): every later event carries
 * it as keywordSource.
 */
object TrackManager {
    var keywordSource: String? = null
        private set

    fun setKeywordSource(source: String?) {
        keywordSource = source
        NMWTrackDataApi.registerRealTimeSuperProperties("keywordSource", source ?: "")
    }
}
