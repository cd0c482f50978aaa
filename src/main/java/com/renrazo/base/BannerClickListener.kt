/*
 * Handles a tap on one banner: it logs an analytics event tagged "banner" with the banner's gd
 * map, then opens the banner's schema with the container's context.
 */
package com.renrazo.base

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.Analytics
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.dravovik.model.nano.BannerStruct

class BannerClickListener(private val struct: BannerStruct, private val container: ViewGroup): SafeClickListener() {
    override fun onSafeClick(v: View?) {
        // If PatchProxy reports the call as supported, neither step runs.
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 24563).isSupported) {
            return
        }
        Analytics.logGdEvent(struct.gdMap,"banner")
        SchemaHandler.openSchema(container.context, struct.schema)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
