package com.welrazo.piaoxingqiu.home.main.adapter

import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.entity.api.FloorItem
import java.io.Serializable

/** A floor shown as one, two or three posters (the items of its current room), margins in dp. */
open class HomeBaseOnePlusThreeEn(val floorBean: FloorBean?) : Serializable {
    init {
        floorBean?.curRoom?.margin = listOf(24, 12, 24, 0)
    }

    val list: List<FloorItem>
        get() = floorBean?.curRoom?.items ?: emptyList()

    val marginLeft: Int get() = margin(0)
    val marginTop: Int get() = margin(1)
    val marginRight: Int get() = margin(2)
    val marginBottom: Int get() = margin(3)

    private fun margin(i: Int): Int = floorBean?.curRoom?.margin?.get(i) ?: 0
}
