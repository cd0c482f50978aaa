package com.renrazo.network.error

import com.renrazo.base.network.ApiError
import java.io.IOException

/**
 * The text a screen shows for a failed request: the server's tips for an ApiError that has them,
 * a network hint for a failed connection, else the given default (or a general hint).
 */
object ErrorMessageUtil {

    private const val NETWORK_ERROR = "网络异常，请检查网络后重试"
    private const val GENERAL_ERROR = "加载失败，请稍后重试"

    @JvmStatic
    fun getErrorMessage(t: Throwable?, defaultMessage: String?): String {
        if (t is ApiError && !t.mErrorTips.isNullOrEmpty()) {
            return t.mErrorTips
        }
        if (t is IOException) {
            return NETWORK_ERROR
        }
        return if (defaultMessage.isNullOrEmpty()) GENERAL_ERROR else defaultMessage
    }

    @JvmStatic
    fun getErrorMessage(t: Throwable?): String = getErrorMessage(t, null)

    @JvmStatic
    fun errorMessage(t: Throwable?): String = getErrorMessage(t, null)
}

fun Throwable.toErrorMessage(): String = ErrorMessageUtil.getErrorMessage(this)

fun Throwable.mapError(): String = ErrorMessageUtil.getErrorMessage(this)
