package com.welrazo.piaoxingqiu.other.view

import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.baseapp.view.ICommonView

/** The audience list. */
interface AudienceListView : ICommonView {
    /** state: 0 content, 1 error, 2 empty (MultiViewHelper's states); statusCode of the failure. */
    fun refreshMultiStateView(state: Int, statusCode: Int)

    fun setAdapter(adapter: RecyclerView.Adapter<*>?)
}
