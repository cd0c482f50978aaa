/*
 * Binds IMediaPlayerModule to AudioPlayerModule in the caller's map, which is the only entry this
 * registrar writes. If the patch proxy reports the call as supported, the method returns first and
 * writes nothing.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.audio2.player.AudioPlayerModule;
import com.renrazo.modulemanager.modules.IMediaPlayerModule;

import java.util.Map;

public class AudioModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 24004).isSupported) {
            return;
        }
        // A null map throws NullPointerException here.
        dataMap.put(IMediaPlayerModule.class, AudioPlayerModule.class);
    }
}
