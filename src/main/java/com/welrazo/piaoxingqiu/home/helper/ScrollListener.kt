package com.welrazo.piaoxingqiu.home.helper

/** A show list page's scroll listener that the show tab hands to each page it creates. */
abstract class ScrollListener : HomeScrollListener
