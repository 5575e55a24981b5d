/*
 * Names the two list layout manager kinds, grid and linear, to choose between.
 */
package com.welrazo.piaoxingqiu.home.show

enum class LayoutManagerTypeEnum {
    GRID_LAYOUT_MANAGER,
    LINEAR_LAYOUT_MANAGER
}
