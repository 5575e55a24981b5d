package com.welrazo.piaoxingqiu.app.base

import android.app.Activity
import com.weltavan.android.baseapp.model.IBaseModel

/**
 * The model of a screen that has no data of its own: only the activity it belongs to.
 */
class ActivityView(val activity: Activity) : IBaseModel
