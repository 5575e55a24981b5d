/*
 * Two-valued enum, SINGLE or COMBO, with no fields or methods.
 */
package com.welrazo.piaoxingqiu.app.entity

enum class ComboTypeEn {
    SINGLE, COMBO
}
