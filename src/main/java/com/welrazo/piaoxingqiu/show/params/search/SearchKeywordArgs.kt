package com.welrazo.piaoxingqiu.show.params.search

import java.io.Serializable

/**
 * A keyword search and where the keyword came from ("input", "history", "hot", "push").
 */
data class SearchKeywordArgs(val keyword: String?, val from: String?) : Serializable
