/*
 * LiveData that carries a second LiveData, stateData, holding its load state. The post methods set
 * that state with postValue, so they may be called from any thread, and observers may only see the
 * latest state when several are posted quickly.
 */
package com.renrazo.base.arch

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Deprecated("")
class StateLiveData<T> : MutableLiveData<T>() {

    enum class State {
        Idle, Loading, Success, Error
    }

    /**
     * Must be assigned before any post call. Otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateData: MutableLiveData<State>

    fun postLoading() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24998).isSupported) {
            return
        }
        stateData.postValue(State.Loading)
    }

    fun postError() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25002).isSupported) {
            return
        }
        stateData.postValue(State.Error)
    }

    fun postSuccess() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 25001).isSupported) {
            return
        }
        stateData.postValue(State.Success)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
