package com.renrazo.dravovik.boottasks

import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.DravovikApplication
import com.ss.android.agilelogger.ALog

/**
 * Network set-up: the backend client is made once here, on the host the backend setting names.
 */
class NetworkInitTask(private val application: DravovikApplication) : Runnable {
    override fun run() {
        ApiFactory.getEzClientApi()
        ALog.i("NetworkInitTask", "backend host " + ApiFactory.getHost())
    }
}
