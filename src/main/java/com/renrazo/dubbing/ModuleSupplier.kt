/*
 * Supplies the media player module from ModuleManager for the fragment's lazy lookup.
 */
package com.renrazo.dubbing

import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule

object ModuleSupplier : () -> IMediaPlayerModule? {
    override fun invoke(): IMediaPlayerModule? {
        return ModuleManager.getMediaPlayerModule()
    }
}
