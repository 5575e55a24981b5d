package com.welrazo.piaoxingqiu.show.view.seat

import androidx.recyclerview.widget.RecyclerView

class SeatPlanBinder {

    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null)
}
