/*
 * Fetches an IM cloud token for the signed-in account and hands it to the IM client through a
 * shared companion object. login first checks isImConnected, then reads the account user id. It
 * requests the token on the IO dispatcher, then switches to the main dispatcher to store the
 * token, call connectIm and notify the callback.
 */
package com.renrazo.dravovik

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.internal.utils.i
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.getLifecycleOwner
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.await
import com.renrazo.common.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginHelper {

    companion object LoginActions {
        private val TAG = LoginHelper::class.java.simpleName

        @JvmField
        var token: String? = null
        var userId: Long = 0

        fun login(context: Context, callback: LoginCallback? = null) {
            if (isImConnected()) {
                callback?.onComplete()
                return
            }

            val id = ModuleManager.getAccountModule()?.loginUserId ?: ""
            // With no account user id, login returns without invoking the callback.
            if (id.isEmpty()) return

            // userId is set before the request starts, so it keeps the account id even if the
            // fetch fails.
            userId = id.toLong()
            // Fetch the IM cloud token off the main thread, then connect on the main thread
            context.getLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                try {
                    val response = ApiFactory.getEzClientApi().getIMCloudToken().await()
                    // A null response ends the coroutine without storing a token or calling the
                    // callback.
                    if (response == null) return@launch
                    // Callers therefore receive onComplete on the main thread.
                    withContext(Dispatchers.Main) {
                        saveTokenAndConnect(response.token)
                        callback?.onComplete()
                    }
                } catch (e: Exception) {
                    /* ignore */
                }
            }
        }

        fun disconnectIm() {
            try {
                IMClient.inst().d()
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures show the t7 toast on the application context instead of propagating.
                ToastUtils.showToast(appContext, R.string.t7)
                i.d(TAG, "$e")
            }
        }

        private fun connectIm() {
            try {
                IMClient.inst().c()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showToast(appContext, R.string.t7)
                i.d(TAG, "$e")
            }
        }

        private fun saveTokenAndConnect(token: String) {
            try {
                // The token is stored before connectIm runs, so it is already set when the IM
                // client is called.
                LoginHelper.token = token
                connectIm()
            } catch (e: Exception) {
                e.printStackTrace()
                i.d(TAG, "$e")
            }
        }

        fun isImConnected(): Boolean {
            return IMClient.inst().e_3
        }
    }

    interface LoginCallback {
        fun onComplete()
    }
}
