package com.renrazo.base.modules

import android.app.Activity
import com.renrazo.annotation.base.IModule

/**
 * The share service as web pages reach it (AppModuleRegistry.ServiceLocator.getShareModule()):
 * the bridge object a page's script shares through, and a share started by the page's message.
 */
interface ShareModule : IModule {
    /** An object with the page-callable share methods, added to the page's bridge. */
    fun getJsHandler(): Any

    fun share(activity: Activity, func: String?, gdExtJson: String?, channelType: String?, callback: Any?)
}
