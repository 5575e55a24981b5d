package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * An item of a selection list (for example a province, city or district): an id and the text shown.
 */
abstract class SelectItemBaseEn : Serializable {
    abstract fun getId(): Int

    abstract fun getValue(): String
}
