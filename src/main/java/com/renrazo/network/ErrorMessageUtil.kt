package com.renrazo.network

/**
 * The text to show for a failed request, as com.renrazo.network.error.ErrorMessageUtil gives it.
 */
object ErrorMessageUtil {

    @JvmStatic
    fun getErrorMessage(t: Throwable?): String = com.renrazo.network.error.ErrorMessageUtil.getErrorMessage(t)

    @JvmStatic
    fun getErrorMessage(t: Throwable?, defaultMessage: String?): String =
            com.renrazo.network.error.ErrorMessageUtil.getErrorMessage(t, defaultMessage)
}
