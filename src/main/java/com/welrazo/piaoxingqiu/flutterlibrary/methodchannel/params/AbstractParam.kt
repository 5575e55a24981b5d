package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import java.io.Serializable

/**
 * 通用参数基类
 */

abstract class AbstractParam : Serializable
