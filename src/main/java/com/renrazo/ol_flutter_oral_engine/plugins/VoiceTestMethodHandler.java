/*
 * Connects a Flutter method channel named "voice_test_plugin" to a VoiceTestPlugin. register
 * builds the plugin and the channel from one registrar and installs this handler. After that, each
 * call from Dart is passed unchanged to the plugin. Both methods return early when the patch proxy
 * reports the call as handled.
 */
package com.renrazo.ol_flutter_oral_engine.plugins;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * 桥接类
 */
public class VoiceTestMethodHandler implements MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Gets every call together with its result object, so replying to Dart is left to it.
     */
    VoiceTestPlugin delegate;

    public VoiceTestMethodHandler(VoiceTestPlugin plugin) {
        delegate = plugin;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.proxy(new Object[]{call, result}, this, patchRedirect, false, 64428).isSupported) {
            return;
        }
        delegate.onMethodCall(call, result);
    }


    public static void register(PluginRegistry.Registrar registrar) {
        if (PatchProxy.proxy(new Object[]{registrar}, null, patchRedirect, true, 64427).isSupported) {
            return;
        }
        VoiceTestPlugin plugin = new VoiceTestPlugin(registrar);
        MethodChannel channel = new MethodChannel(registrar.messenger(), "voice_test_plugin");
        channel.setMethodCallHandler(new VoiceTestMethodHandler(plugin));
    }



}
