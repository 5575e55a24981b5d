package com.welrazo.piaoxingqiu.app.entity.api

/**
 * Texts of the show states.
 */
object ShowStatusHelper {
    /** The display name of a status code, in any case ("ONSALE" gives 售票中); an unknown code is kept. */
    @JvmStatic
    fun getDisplayName(status: String?): String =
        ShowStatus.values().firstOrNull { it.name.equals(status, ignoreCase = true) }?.displayName ?: status.orEmpty()
}
