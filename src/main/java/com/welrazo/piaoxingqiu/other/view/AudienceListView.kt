/*
 * Adds to the titled list view a setter through which the presenter hands over its adapter.
 */
package com.welrazo.piaoxingqiu.other.view

import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.other.contract.TitledListView

/** The audience list. */
interface AudienceListView : TitledListView {
    fun setAdapter(adapter: RecyclerView.Adapter<*>?)
}
