/*
 * Adds two module bindings to the caller's map after checking whether a Robust patch takes over
 * the call: WebViewModule to WebBridgeModule and IUploadModule to VoiceRecordBridge.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.bridge.VoiceRecordBridge;
import com.renrazo.bridge.WebBridgeModule;
import com.renrazo.modulemanager.modules.IUploadModule;
import com.renrazo.modulemanager.modules.WebViewModule;

import java.util.Map;

public class BridgeModuleRegistry implements ModuleRegistrar {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23998).isSupported) {
            // The patched path skips both puts, so neither binding comes from this registrar.
            return;
        }
        dataMap.put(WebViewModule.class, WebBridgeModule.class);
        dataMap.put(IUploadModule.class, VoiceRecordBridge.class);
    }
}
