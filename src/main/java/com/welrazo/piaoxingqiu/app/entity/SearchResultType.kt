package com.welrazo.piaoxingqiu.app.entity

/**
 * Kinds of search result, each holding a Chinese display label.
 */
enum class SearchResultType(var description: String) {
    SHOW("演出"),
    ARTIST("艺人"),
    VENUE("场馆")
}
