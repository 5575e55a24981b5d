package com.welrazo.piaoxingqiu.show.event

import com.welrazo.piaoxingqiu.show.view.show.LayoutManagerTypeEnum

/**
 * The show lists switched between list and grid.
 */
class LayoutChangedEvent(val layoutManagerType: LayoutManagerTypeEnum)
