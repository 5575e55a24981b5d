/*
 * Serializable value type pairing a numeric code with an optional name and display text. The
 * displayName getter falls back to a string resource, loaded through AppDelegate.application, when
 * no text was stored, so the application must be set up before it is read.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.DeliverMethodEnum
import java.io.Serializable

open class TypeEn : Serializable {

    var code: Int = 0
    var desc: String? = null
        private set
    var displayName: String? = null
        get() {
            if (!TextUtils.isEmpty(field)) {
                return field
            }
            // With no stored text, a positive resource id from the (Int, Int) constructor is
            // looked up on every read; otherwise the null or empty stored value is returned.
            if (displayNameStrId > 0) {
                return AppDelegate.application.getString(displayNameStrId)
            }
            return field
        }
    var name: String? = null
    var tag: String? = null
        private set
    var text: String? = null
    private var displayNameStrId: Int = 0

    fun needAddress(): Boolean {
        // Only a type whose name exactly equals the EXPRESS constant's name needs a delivery
        // address.
        return DeliverMethodEnum.EXPRESS.name == name
    }

    constructor()

    constructor(code: Int) {
        this.code = code
    }

    constructor(displayName: String?, code: Int) {
        this.code = code
        this.displayName = displayName
    }

    constructor(displayName: String?, name: String?, code: Int) {
        this.displayName = displayName
        this.name = name
        this.code = code
    }

    /**
     * The leading pair here is (name, displayName), the reverse of the three-argument
     * constructor's (displayName, name).
     */
    constructor(name: String?, displayName: String?) {
        this.name = name
        this.displayName = displayName
    }

    constructor(displayNameStrId: Int, code: Int) {
        this.code = code
        this.displayNameStrId = displayNameStrId
    }

    companion object {

        // -1
        const val ERROR: Int = -1
    }
}
