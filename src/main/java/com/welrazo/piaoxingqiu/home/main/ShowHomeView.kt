package com.welrazo.piaoxingqiu.home.main

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.baseapp.view.ICommonView

/** The older home page: floors, notice cards and recommended shows. */
interface ShowHomeView : ICommonView {
    fun bindAdapter(adapter: MultiTypeAdapter?)

    fun getRecycledViewPool(): RecyclerView.RecycledViewPool?

    fun refreshMultiStateView(viewState: Int, statusCode: Int)

    fun finishRefresh(success: Boolean)

    fun finishLoadMore(canLoadMore: Boolean)

    fun onBannerColorChanged(@ColorInt color: Int)

    /** Whether the page has a banner changed. */
    fun onBannerStateChanged()
}
