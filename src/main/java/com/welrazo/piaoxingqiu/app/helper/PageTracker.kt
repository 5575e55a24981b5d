package com.welrazo.piaoxingqiu.app.helper

/** The list pages' tracking events under the name the older show list reads them. */
typealias PageTracker = FilterTrackHelper
