/*
 * The chosen combo and its count; both may be null.
 */
package com.welrazo.piaoxingqiu.show.entity.req

import java.io.Serializable

class ComboParam(val comboBaseId: String?,
                 val comboNum: Int?) : Serializable
