package com.welrazo.piaoxingqiu.home.event

import com.welrazo.piaoxingqiu.home.show.LayoutManagerTypeEnum

/** The show tab switched between list and grid; every open show page switches with it. */
class LayoutManagerEvent(val layoutManagerType: LayoutManagerTypeEnum)
