/*
 * Hosts the message list page. BasePresenterHost gets its loader from createPageList, which takes
 * it from createLoader. onCreate runs the base setup and then logs an enter_page event. Both
 * createLoader and onCreate first let PatchProxy take over and stop when isSupported.
 */
package com.renrazo.dravovik.message.list2

import android.content.Context
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseArchView
import com.renrazo.base.arch.BasePresenterHost
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class MessageListPage(context: Context) : BasePresenterHost<BaseArchView, MessageListLoader, Any>(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPageList(): MessageListLoader {
        // Each call builds a new MessageListLoader unless the proxy supplies one.
        return createLoader()
    }

    fun createLoader(): MessageListLoader {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            MessageListPage.changeQuickRedirect,
            false,
            43556
        )
        if (result.isSupported) {
            return result.result as MessageListLoader
        }
        return MessageListLoader()
    }

    override fun onCreate(bundle: Bundle?, bundle2: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(bundle, bundle2),
                this,
                MessageListPage.changeQuickRedirect,
                false,
                43557
            ).isSupported
        ) {
            // When the proxy handles onCreate, neither super.onCreate nor the event log runs.
            return
        }
        super.onCreate(bundle, bundle2)
        // Logged after super.onCreate; missing gd_ext_json extras log an empty object, and text that is
        // not JSON makes JSONObject throw.
        AppLogNewUtils.onEventV3("enter_page", JSONObject(bundle?.getString("gd_ext_json") ?: "{}"))
    }
}
