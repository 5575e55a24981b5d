package com.welrazo.piaoxingqiu.app.network2

/**
 * Sorts failed answers: those shown in the error dialog, and those retried after a delay.
 */
object ResponseCodeHelper {
    private val dialogErrorCodes = listOf(ResponseCodes.ERROR_DIALOG)

    @JvmStatic
    fun getDialogErrorCodes(): List<Int> = dialogErrorCodes

    /** A limited request: the page waits the configured delay before it shows the error. */
    @JvmStatic
    fun isDelayedErrorCode(code: Int): Boolean = ResponseCodes.isHttpLimitCode(code)
}
