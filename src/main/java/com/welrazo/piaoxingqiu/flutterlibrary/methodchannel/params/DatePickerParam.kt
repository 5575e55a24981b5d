/*
 * Holds one millisecond value, defaulting to zero, settable only internally.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

/**
 * {
 *      "birthDayMs":100000000  // 选择之后最大的出生日期毫秒数
 * }
 */
class DatePickerParam : AbstractParam() {
    var birthDayMs: Long = 0
        private set
}
