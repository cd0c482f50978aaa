package com.renrazo.base.arch

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bytedance.retrofit2.Call
import com.renrazo.network.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of a BaseArchActivity: it keeps the page's extras (the intent's, or those a page
 * sets when it loads another item in place) and runs requests into RequestLiveData, whose
 * observers hear loading, the result, or the error.
 */
open class ArchViewModel : BaseViewModel() {

    var extras: Bundle? = null
        private set

    open fun setExtras(bundle: Bundle?) {
        extras = bundle
    }

    /** The extra as a string (a number extra too), or "" when absent. */
    fun getExtraString(key: String): String = extras?.get(key)?.toString() ?: ""

    /**
     * Sends the call: the live data shows loading (when asked), then holds the response, or the
     * error (a failed call, or a response with a non-zero error number).
     */
    fun <T> load(liveData: RequestLiveData<T>, call: Call<T>, showLoading: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) {
            if (showLoading) {
                liveData.showLoading()
            }
            try {
                val result = withContext(Dispatchers.IO) {
                    call.await().also { checkResult(it) }
                }
                liveData.setResult(result)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                liveData.showError(e)
            }
        }
    }
}
