/*
 * Gives screen view models one way to run network requests in viewModelScope and report
 * ShowLoading, HideLoading and ErrorState through stateLiveData. It also forwards host lifecycle
 * events and keeps an ext_json string read from a Bundle. request and requestWithCreator both pass
 * into requestWithBlock, which shows loading on Main, runs the block and checkResult on IO, then
 * calls onResponse and hides loading. Failures there go to a CoroutineExceptionHandler.
 * requestWithCache catches its own failures and stores its job so onCleared can cancel it.
 */
package com.renrazo.base.arch

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.reflect.a_2
import com.bytedance.retrofit2.Call
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R
import com.renrazo.network.ApiError
import com.renrazo.network.await
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
open class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * Holds the jobs started by requestWithCache so that onCleared can cancel them. Entries are
     * never removed.
     */
    private val requestResultList: Lazy<ArrayList<CancellableRequest<*>>> = unsafeLazy { ArrayList<CancellableRequest<*>>() }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    private var extJson: String = ""

    val stateLiveData = MutableLiveData<LoadingState>()

    /**
     * 加载ext_json
     */
    open fun loadExtJson(bundle: Bundle?) {
        // A null bundle or a missing key leaves an empty string.
        extJson = bundle?.getString("gd_ext_json") ?: ""
    }

    /**
     * 获取ext_json对象
     */
    fun getExtJsonObject(): JSONObject {
        // Builds a new object from the stored string on every call.
        return createJsonObject(extJson)
    }

    /**
     * 属于ViewModel层的生命周期
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        // Must be called before the @OnLifecycleEvent hooks below will fire.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
    }

    fun <T> request(
        showLoading: Boolean,
        call: Call<T>,
        onError: ((Throwable) -> Unit)? = null,
        payload: Any? = null,
        onResponse: suspend (T) -> Unit
    ) {
        // await runs inside requestWithBlock's IO block, so the call does not suspend on Main.
        requestWithBlock(showLoading, { call.await() }, onError, payload, onResponse)
    }

    fun <T> requestWithCreator(requestCreator: Request<T>) {
        // Always asks for loading, whatever the caller wanted.
        requestWithBlock(true, requestCreator.block, requestCreator.onError, requestCreator.payload, requestCreator.onResponse)
    }

    fun <T> requestWithBlock(
        showLoading: Boolean,
        requestBlock: suspend () -> T,
        onError: ((Throwable) -> Unit)? = null,
        payload: Any? = null,
        onResponse: suspend (T) -> Unit
    ) {
        // Receives any exception from the launch below, including ApiError from checkResult. On
        // that path HideLoading is never emitted.
        val handler = CoroutineExceptionHandler { _, exception ->
            RequestErrorHandler(showLoading = showLoading, requestCreator = Request(requestBlock, onError, onResponse), loadingLiveData = stateLiveData, onError = onError, payload = payload)
                .handleError(exception)
            BaseApplication.getApp().isDebugMode()
        }

        viewModelScope.launch(context = Dispatchers.Main + handler) {
            // Posted even when showLoading is false. Observers read the flag inside the state.
            stateLiveData.value = LoadingState.ShowLoading(showLoading = showLoading, payload = payload)
            val result = withContext(Dispatchers.IO) {
                val requestResult = requestBlock()
                // Runs on IO. An error number here skips onResponse and lands in the handler.
                checkResult(requestResult)
                return@withContext requestResult
            }
            onResponse(result)
            // Reached only if onResponse returns normally.
            stateLiveData.value = LoadingState.HideLoading(showLoading = showLoading, payload = payload)
        }
    }

    /**
     * request() kept in the list of requests in flight, which onCleared cancels. A failure (also
     * a non-zero error number, as checkResult finds it) goes to onError only.
     */
    fun <T> requestWithCache(
        showLoading: Boolean,
        call: Call<T>,
        onError: ((Throwable) -> Unit)? = null,
        onResponse: suspend (T) -> Unit
    ) {
        val job = viewModelScope.launch(Dispatchers.Main) {
            stateLiveData.value = LoadingState.ShowLoading(showLoading = showLoading)
            val result = try {
                withContext(Dispatchers.IO) {
                    call.await().also { checkResult(it) }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                stateLiveData.value = LoadingState.HideLoading(showLoading = showLoading)
                onError?.invoke(e)
                return@launch
            }
            onResponse(result)
            stateLiveData.value = LoadingState.HideLoading(showLoading = showLoading)
        }
        // The job is added after launch returns.
        getRequestResultList().add(CancellableRequest<T>(job))
    }

    open fun <T> checkResult(result: T) {
        // If the getErrNo lookup gives null or a non-Int value, errNo becomes 0 and the result
        // passes. For example, 1001 throws ApiError(1001, tips). A null result fails at !!.
        val errNo = a_2.a(result!!::class.javaObjectType, "getErrNo", null)?.invoke(result) as? Int ?: 0
        if (errNo != 0) {
            val errMsg = a_2.a(result!!::class.javaObjectType, "getErrTips", null)?.invoke(result) as? String
                ?: getString(R.string.a7y)
            throw ApiError(errNo, errMsg)
        }
    }

    override fun onCleared() {
        for (request in getRequestResultList()) {
            //使所有挂起的请求在[onCleared]中取消
            request.cancel()
        }
    }

    private fun getRequestResultList(): ArrayList<CancellableRequest<*>> {
        return requestResultList.value
    }

    /**
     * Shows loading on Main only when isShowLoading is true. A failure reaches both
     * liveData.showError and error.
     */
    private suspend fun launch(
        isShowLoading: Boolean = true,
        liveData: RequestLiveData<*>,
        block: suspend () -> Unit,
        error: suspend (Throwable) -> Unit
    ) {
        try {
            if (isShowLoading) {
                withContext(Dispatchers.Main) {
                    liveData.showLoading()
                }
            }
            block()
        } catch (e: Throwable) {
            liveData.showError(e)
            error(e)
        }
    }

    /**
     * 错误处理类
     */
    private class RequestErrorHandler<T>(
        private val showLoading: Boolean,
        private val requestCreator: Request<T>,
        private val loadingLiveData: MutableLiveData<LoadingState>,
        private val onError: ((Throwable) -> Unit)?,
        private val payload: Any?
    ) {
        /**
         * With showLoading false, no ErrorState is posted and only onError learns of the failure.
         */
        fun handleError(e: Throwable) {
            if (showLoading) {
                loadingLiveData.postValue(LoadingState.ErrorState(e, requestCreator = requestCreator, showLoading = showLoading, payload = payload))
            }
            onError?.invoke(e)
        }
    }

}
