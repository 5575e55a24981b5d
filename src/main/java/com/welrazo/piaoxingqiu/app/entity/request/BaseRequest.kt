package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

/**
 * Base of the request bodies the app posts as JSON.
 */
open class BaseRequest : Serializable
