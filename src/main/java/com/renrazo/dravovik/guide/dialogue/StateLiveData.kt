/*
 * Keeps a value plus a separate observable status (Idle, Loading, Success, Error); every status
 * change uses postValue, so any thread may call these methods.
 */
package com.renrazo.dravovik.guide.dialogue

import androidx.lifecycle.MutableLiveData

class StateLiveData<T> : MutableLiveData<T>() {

    val stateData = MutableLiveData<State>()

    enum class State {
        Idle,
        Loading,
        Success,
        Error
    }

    /**
     * Posts the value, then the Success status, as two separate posts.
     */
    fun postSuccess(value: T) {
        super.postValue(value)
        markSuccess()
    }

    init {
        setIdleState()
    }

    private fun setIdleState() {
        stateData.postValue(State.Idle)
    }

    fun startLoading() {
        stateData.postValue(State.Loading)
    }

    fun markSuccess() {
        stateData.postValue(State.Success)
    }

    fun markError() {
        stateData.postValue(State.Error)
    }
}
