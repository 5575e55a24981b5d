package com.welrazo.piaoxingqiu.app.tab

/** A page of a tab pager. */
interface TabPageView
