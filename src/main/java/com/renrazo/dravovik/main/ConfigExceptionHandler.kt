/*
 * Turns an uncaught coroutine failure into a null result for the given callback, delivered on the
 * main thread.
 */
package com.renrazo.dravovik.main

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.model.nano.RespOfGetAppConfigs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ConfigExceptionHandler(private val block: ((RespOfGetAppConfigs?) -> Unit)) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    if (PatchProxy.proxy(arrayOf<Any?>(context, exception), this, changeQuickRedirect, false, 43428).isSupported) {
      return
    }
    // The callback runs directly if the current thread is already on the main looper; otherwise it
    // is posted there, matching the main-thread delivery of a successful result.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      block.invoke(null)
    } else {
      Handler(Looper.getMainLooper()).post { block.invoke(null) }
    }
  }
}
