/*
 * Serializable combo-model parameter that carries only a cpId string.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import java.io.Serializable

class CpIdParam (val cpId: String) : Serializable, ComboModel
