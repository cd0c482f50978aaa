package com.renrazo.base.common

import com.renrazo.doraemon.AppForegroundObserver

/** Whether the app is in the background: none of its activities is started. */
object AppStatus {
    fun isInBackground(): Boolean = AppForegroundObserver.getInstance().inBackground
}
