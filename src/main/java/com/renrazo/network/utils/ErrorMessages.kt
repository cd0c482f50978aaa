package com.renrazo.network.utils

/**
 * The text to show for this failure, as com.renrazo.network.error.ErrorMessageUtil gives it.
 */
fun Throwable.getErrorMessage(): String = com.renrazo.network.error.ErrorMessageUtil.getErrorMessage(this)
