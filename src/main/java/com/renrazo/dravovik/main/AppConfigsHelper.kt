/*
 * Fetches the app configs from the network and passes the response's tag icon URLs to
 * NavigationTagIconManager. fetchAppConfigs hands a callback to fetchAppConfigsWith. That method
 * runs requestAppConfigs on the IO dispatcher inside the context's lifecycle scope and calls the
 * callback on the main thread. On failure, ConfigExceptionHandler calls the same callback with
 * null.
 */
package com.renrazo.dravovik.main

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getLifecycleOwner
import com.renrazo.dravovik.model.nano.RespOfGetAppConfigs
import com.renrazo.network.await
import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppConfigsHelper {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  fun fetchAppConfigs(context: Context?) {
    // Returns early whenever PatchProxy reports this call as handled through changeQuickRedirect;
    // the same check guards each method here.
    if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 43437).isSupported) {
      return
    }
    fetchAppConfigsWith(context) {
      if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 43435).isSupported) {
        return@fetchAppConfigsWith
      }
      ALog.d("MainAppConfigsHelper", "requestAppTagIconSet it:$it")
      // After a failed request the response is null, so null tag icon URLs are passed on.
      NavigationTagIconManager.updateTagIcons(it?.tagIconUrls)
    }
  }

  private fun fetchAppConfigsWith(context: Context?, block: (RespOfGetAppConfigs?) -> Unit) {
    if (PatchProxy.proxy(arrayOf<Any?>(context, block), this, changeQuickRedirect, false, 43436).isSupported) {
      return
    }
    val exceptionHandler = ConfigExceptionHandler(block)
    ALog.d("MainAppConfigsHelper", "getConfig")
    // A null context or one without a lifecycle owner launches nothing, and the callback never
    // runs.
    context?.getLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO + exceptionHandler) {
      val appConfig = requestAppConfigs()
      withContext(Dispatchers.Main) {
        block.invoke(appConfig)
      }
    }
  }

  //
  //  发起请求
  //
  private suspend fun requestAppConfigs(): RespOfGetAppConfigs {
    val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 43438)
    if (patchResult.isSupported) {
      return patchResult.result as RespOfGetAppConfigs
    }
    // await suspends until the call completes, and any error thrown here reaches the exception
    // handler.
    return ApiFactory.getEzClientApi()
      .GetAppConfigs()
      .await()
  }
}
