package com.renrazo.base.repository.observer

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.network.Status
import com.renrazo.network.Resource

/**
 * Watches a request that answers yes or no: a yes toasts successRes and runs onSuccess, a no or a
 * failure toasts failRes (or the failure's message) and runs onFail; loading shows nothing.
 */
abstract class ObserverBooleanImpl(
    private val context: Context,
    @StringRes private val successRes: Int,
    @StringRes private val failRes: Int
) : Observer<Resource<Boolean>> {

    override fun onChanged(resource: Resource<Boolean>?) {
        when (resource?.status) {
            Status.SUCCESS -> if (resource.data == true) {
                ToastUtils.showToast(context, successRes)
                onSuccess()
            } else {
                ToastUtils.showToast(context, failRes)
                onFail()
            }
            Status.ERROR -> {
                if (resource.message.isNullOrEmpty()) ToastUtils.showToast(context, failRes)
                else ToastUtils.showToast(context, resource.message)
                onFail()
            }
            else -> Unit
        }
    }

    abstract fun onSuccess()

    open fun onFail() {}
}
