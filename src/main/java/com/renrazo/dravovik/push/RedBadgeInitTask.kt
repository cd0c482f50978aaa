/*
 * A Runnable that performs the same red badge step as PushInitTask, with the same fixed settings
 * JSON, but without the push SDK or download setup.
 */
package com.renrazo.dravovik.push

import android.app.Application
import com.ss.android.newmedia.redbadge.b.a_2

class RedBadgeInitTask(private val application: Application) :
        Runnable {
    override fun run() {
        initRedBadge()
    }

    private fun initRedBadge() {
        a_2.a(application).a(true)
        val setting: a_2 = a_2.a(application)
        setting.a("{\"max_show_times\": 4, \"query_waiting_duration\": 30, \"strategy\": \"default_strategy\"}")
    }
}
