/*
 * Turns an OkHttp result into exactly one call on either the JavaScript success or failure
 * callback. Success is reported only for a 2xx response whose JSON body has statusCode 200.
 * Transport errors, other HTTP codes, other statusCode values and body-parsing errors all go to
 * failure with a message.
 */
package com.welrazo.piaoxingqiu.react.component

import com.facebook.react.bridge.Callback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation
import com.welrazo.piaoxingqiu.bridge.ReactConverter
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

@NBSInstrumented
class RequestCallback(private val failure: Callback?, private val success: Callback?) : okhttp3.Callback {

    override fun onFailure(call: Call, e: IOException) {
        failure?.invoke(e.toString())
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            try {
                // The body can be read only once, so it is consumed here and the parsed object is
                // reused.
                val json = NBSJSONObjectInstrumentation.init(response.body!!.string())
                // A missing statusCode makes getInt throw, which ends in the catch below.
                // optString returns an empty string when "comments" is absent.
                if (json.getInt("statusCode") == 200) success?.invoke(ReactConverter.jsonToReact(json))
                else failure?.invoke(json.optString("comments"))
            } catch (e: Exception) {
                failure?.invoke(e.message)
            }
        } else {
            // Non-2xx responses pass the raw body text, or "failed" when there is no body.
            failure?.invoke(if (response.body == null) "failed" else response.body!!.string())
        }
    }
}
