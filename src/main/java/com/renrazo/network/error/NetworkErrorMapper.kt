package com.renrazo.network.error

/**
 * The text to show for a failed request, as ErrorMessageUtil gives it.
 */
object NetworkErrorMapper {

    @JvmStatic
    fun map(t: Throwable?): String = ErrorMessageUtil.getErrorMessage(t)
}
