package com.renrazo.network.error

/**
 * The text to show for a failed request, as ErrorMessageUtil gives it.
 */
object ErrorMessageUtils {

    @JvmStatic
    fun getErrorMessage(t: Throwable?): String = ErrorMessageUtil.getErrorMessage(t)
}
