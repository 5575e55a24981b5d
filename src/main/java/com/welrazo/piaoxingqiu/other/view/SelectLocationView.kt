package com.welrazo.piaoxingqiu.other.view

import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.baseapp.view.ICommonView

/** One level of the region choice (provinces, a province's cities or a city's districts). */
interface SelectLocationView : ICommonView {
    fun setAdapter(adatper: RecyclerView.Adapter<*>?)
}
