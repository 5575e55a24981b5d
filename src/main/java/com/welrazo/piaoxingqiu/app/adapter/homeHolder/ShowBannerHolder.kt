package com.welrazo.piaoxingqiu.app.adapter.homeHolder

import com.welrazo.piaoxingqiu.app.adapter.HomeMainViewHolder
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn

/**
 * bannerHolder
 */

class ShowBannerHolder protected constructor() : HomeMainViewHolder<BannerEn>(null)
