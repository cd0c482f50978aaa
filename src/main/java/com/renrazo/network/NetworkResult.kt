package com.renrazo.network

import com.renrazo.dravovik.network.Status

/**
 * The state of a request a screen observes: loading, its data, or the error that ended it.
 */
data class NetworkResult<T>(val status: Status, val data: T?, val error: Throwable?) {

    companion object {
        @JvmStatic
        fun <T> success(data: T?): NetworkResult<T> = NetworkResult(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: Throwable?): NetworkResult<T> = NetworkResult(Status.ERROR, null, error)

        @JvmStatic
        fun <T> loading(): NetworkResult<T> = NetworkResult(Status.LOADING, null, null)
    }
}
