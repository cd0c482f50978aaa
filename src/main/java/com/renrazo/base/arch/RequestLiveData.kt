package com.renrazo.base.arch

import androidx.lifecycle.MutableLiveData

/**
 * A request's result for the page to observe, with the request's state beside it: loading, the
 * error it failed with, or done.
 */
class RequestLiveData<T> : MutableLiveData<T>() {

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable?>()

    fun showLoading() {
        loading.value = true
    }

    fun showError(e: Throwable) {
        loading.postValue(false)
        error.postValue(e)
    }

    fun setResult(result: T) {
        loading.postValue(false)
        postValue(result)
    }
}
