/*
 * Returned by ModuleManager.getSharePreviewModule for showing, dismissing and closing a share
 * preview.
 */
package com.renrazo.modulemanager.modules

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.renrazo.annotation.base.IModule
import org.json.JSONObject

interface ISharePreviewModule : IModule {
    fun closeSharePreview()
    fun getShareUrl(): String
    fun showSharePreviewWithParams(context: Activity, entrance: Any?, source: Map<String, String>)
    fun dismissPreview(activity: Activity?)
    fun showSharePreviewDialog(
        context: Context?,
        options: JSONObject?,
        data: Any?,
        callback: DialogInterface.OnCancelListener? = null
    )
}
