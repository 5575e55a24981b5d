/*
 * Immutable, serializable holder for a title, a detail text and an icon.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class NounDescResEn(val title: String?, val detail: String?, val iconUrl: String, val iconRes: Int) : Serializable
