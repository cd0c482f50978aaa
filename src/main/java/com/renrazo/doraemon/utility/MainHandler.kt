/*
 * Keeps one Handler bound to the main looper, built lazily by getInstance. When PatchProxy reports
 * support for the call through changeQuickRedirect, getInstance returns what
 * PatchProxy.accessDispatch gives instead of the stored instance.
 */
package com.renrazo.doraemon.utility

import android.os.Handler
import android.os.Looper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MainHandler private constructor() : Handler(Looper.getMainLooper()) {
    companion object {
        @Volatile
        private var instance: MainHandler? = null
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun getInstance(): MainHandler {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11643, arrayOf<Class<*>>(), MainHandler::class.java)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11643, arrayOf<Class<*>>(), MainHandler::class.java) as MainHandler
            } else {
                // Once the instance is set, the volatile read returns it without the lock. The
                // second check inside the lock stops two threads that both saw null from each
                // building a handler.
                val tmpInstance = instance ?: synchronized(MainHandler::class.java) {
                    instance ?: MainHandler().also { instance = it }
                }
                return tmpInstance
            }
        }
    }
}
