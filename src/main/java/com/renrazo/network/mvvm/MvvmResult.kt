package com.renrazo.network.mvvm

/**
 * The outcome of a request a view model posts: its data, or the error that ended it.
 */
data class MvvmResult<T>(val data: T? = null, val error: Throwable? = null) {
    val isSuccess: Boolean
        get() = error == null
}
