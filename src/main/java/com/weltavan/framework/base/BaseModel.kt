package com.weltavan.framework.base

import com.welrazo.piaoxingqiu.app.network.HttpClient

/**
 * MVVM model base: apiService is the Retrofit service for the class given.
 */
abstract class BaseModel<S>(clazz: Class<S>) {
    val apiService: S = HttpClient.instance.create(clazz)
}
