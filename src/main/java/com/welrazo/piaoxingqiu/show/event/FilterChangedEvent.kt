package com.welrazo.piaoxingqiu.show.event

import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam

/**
 * The date or sort filter of the show lists changed; every list page reloads with it.
 */
class FilterChangedEvent(val showFilter: ShowFilterParam.Filter)
