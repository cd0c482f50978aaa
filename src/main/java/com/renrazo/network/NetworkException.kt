package com.renrazo.network

import com.renrazo.network.error.ErrorMessageUtil

/**
 * The text to show for a failed request, as ErrorMessageUtil gives it.
 */
object NetworkException {

    @JvmStatic
    fun errorMsg(t: Throwable?): String = ErrorMessageUtil.getErrorMessage(t)
}
