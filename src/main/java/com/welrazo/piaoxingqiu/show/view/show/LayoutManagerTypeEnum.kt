/*
 * Names the two list layouts that ShowFragment can switch between.
 */
package com.welrazo.piaoxingqiu.show.view.show

enum class LayoutManagerTypeEnum {
    GRID_LAYOUT_MANAGER,
    LINEAR_LAYOUT_MANAGER,
}
