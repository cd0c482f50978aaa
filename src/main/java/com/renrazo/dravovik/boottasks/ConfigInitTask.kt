package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.DravovikApplication

/**
 * After the async init: the install referrer goes to the deep-link SDK, which ZLinkInitTask has
 * set up on the channels that use it (on the others this only logs).
 */
class ConfigInitTask(private val application: DravovikApplication) : Runnable {
    override fun run() {
        ZLinkInitTask.uploadReferrer()
    }
}
