/*
 * Holds only a nested RecyclerView holder whose protected constructor takes the row view.
 */
package com.welrazo.piaoxingqiu.show.view.seat

import androidx.recyclerview.widget.RecyclerView

class SeatPlanBinder {

    class ViewHolder protected constructor(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
}
