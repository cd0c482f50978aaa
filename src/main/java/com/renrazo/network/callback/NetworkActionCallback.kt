package com.renrazo.network.callback

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.renrazo.dravovik.network.Status
import com.renrazo.network.NetworkResult

/**
 * Observes an action request: on success it shows the success text and calls onSuccess; on
 * failure it shows the failure text.
 */
abstract class NetworkActionCallback(
        private val context: Context,
        private val successTip: Int,
        private val failTip: Int
) : Observer<NetworkResult<Boolean>> {

    abstract fun onSuccess()

    override fun onChanged(result: NetworkResult<Boolean>?) {
        when (result?.status) {
            Status.SUCCESS -> {
                Toast.makeText(context, successTip, Toast.LENGTH_SHORT).show()
                onSuccess()
            }
            Status.ERROR -> Toast.makeText(context, failTip, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
