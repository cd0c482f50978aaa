package com.renrazo.network

import com.renrazo.dravovik.network.Status

/**
 * The state of a request a screen observes: loading, its data, or the message of its failure.
 */
data class Resource<T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
