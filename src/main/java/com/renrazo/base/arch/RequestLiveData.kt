package com.renrazo.base.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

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

    /** Observes the result, and the loading and error states beside it, while owner is started. */
    fun observe(owner: LifecycleOwner, onSuccess: (T) -> Unit, onLoading: (() -> Unit)? = null,
                onError: ((Throwable) -> Unit)? = null) {
        observe(owner, Observer<T> { onSuccess(it) })
        loading.observe(owner, Observer { if (it == true) onLoading?.invoke() })
        error.observe(owner, Observer { e -> if (e != null) onError?.invoke(e) })
    }
}
