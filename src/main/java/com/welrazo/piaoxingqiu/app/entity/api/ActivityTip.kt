/*
 * Holds a read-only tip for one combo type, with a description and a remark that can only be set
 * inside the class.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class ActivityTip : Serializable {

    var comboType: ComboTypeEnum? = null
        private set
    var description: String? = null
        private set
    var remark: String? = null
        private set

}
