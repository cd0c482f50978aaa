package com.renrazo.base

import android.content.Context
import android.os.Handler
import android.os.Looper

/** The running application and its main-thread handler. */
class AppInstance private constructor() {

    /** True once the application object has been created (its onCreate has run). */
    fun isInitialized(): Boolean = BaseApplication.getApp() != null

    companion object {
        private val INSTANCE = AppInstance()

        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun getInstance(): AppInstance = INSTANCE

        @JvmStatic
        fun getApp(): BaseApplication = BaseApplication.getApp()

        @JvmStatic
        fun getAppContext(): Context = BaseApplication.getApp()
    }
}
