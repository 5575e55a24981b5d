/*
 * Wraps a combo type and a ComboModel in ComboPreOrderParam, serializes it to JSON and
 * percent-encodes the result. Because the constructor is private, jsonStr is the only way to build
 * the object.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import android.net.Uri
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.network.parse.GsonHandler
import java.io.Serializable

/**
 * 组合票的预下单对象
 */
class ComboPreOrderParam private constructor(val comboType: String, val comboModel: ComboModel) : Serializable {

    @NBSInstrumented
    companion object ParamJsonEncoder {
        const val COMBO_TYPE_COMBO_PICK_SEAT: String = "COMBO_PICK_SEAT"
        const val COMBO_TYPE_COMBO_SINGLE: String = "COMBO_SINGLE"

        /**
         * 将对象直接转成Json并且encode之后的结果
         */
        fun jsonStr(comboType: String, comboModel: ComboModel): String {
            val comboPreOrderParam = ComboPreOrderParam(comboType, comboModel)
            // When the shared GsonHandler instance is a Gson, serialization goes through
            // NBSGsonInstrumentation.toJson; a null result from Uri.encode becomes "".
            val gson = GsonHandler.gson
            return Uri.encode(
                if (gson !is Gson)
                    gson.toJson(comboPreOrderParam)
                else
                    NBSGsonInstrumentation.toJson(gson, comboPreOrderParam),
                "UTF-8") ?: ""
        }
    }
}
