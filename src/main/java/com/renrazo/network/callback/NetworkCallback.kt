package com.renrazo.network.callback

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.renrazo.dravovik.network.Status
import com.renrazo.network.NetworkResult
import com.renrazo.network.error.ErrorMessageUtil

/**
 * Observes a request: its data goes to onSuccess, a failure is shown as a toast of its message.
 */
abstract class NetworkCallback<T>(private val context: Context) : Observer<NetworkResult<T>> {

    abstract fun onSuccess(data: T)

    override fun onChanged(result: NetworkResult<T>?) {
        when (result?.status) {
            Status.SUCCESS -> result.data?.let { onSuccess(it) }
            Status.ERROR -> onError(ErrorMessageUtil.getErrorMessage(result.error))
            else -> Unit
        }
    }

    /** A failed request; by default its message is shown as a toast. */
    open fun onError(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
