/*
 * Two-constant enum whose companion turns a name string back into a constant.
 */
package com.welrazo.piaoxingqiu.app.entity.request

enum class ObtainTypeEnum {
    EXCHANGE, SHOW_OBTAIN;

    companion object ObtainTypeLookup {
        /**
         * Exact, case-sensitive name match: "EXCHANGE" finds a constant, while "exchange", null or
         * unknown names return null.
         */
        fun getObtainTypeByName(name: String?): ObtainTypeEnum? {
            values().forEach {
                if (name == it.name) {
                    return it
                }
            }
            return null
        }
    }
}
