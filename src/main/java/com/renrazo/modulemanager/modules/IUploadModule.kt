/*
 * Upload contract from ModuleManager.getUploadModule. Both upload calls report back through a
 * ResultCallback.
 */
package com.renrazo.modulemanager.modules

import com.renrazo.annotation.base.IModule

interface IUploadModule : IModule {
    fun flush()
    /**
     * Every data parameter is nullable; only the callback is required.
     */
    fun uploadAudio(url: String?, seekTime: Int?, text: String?, offset: String?, callback: ResultCallback)
    fun uploadRecord(
        offset: Int?,
        seekTime: String?,
        path: Int?,
        url: String?,
        callback: ResultCallback
    )
}
