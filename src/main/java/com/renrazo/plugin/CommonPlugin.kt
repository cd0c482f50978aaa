/*
 * Answers Flutter calls on the ol_module_common method channel; only getPlatformVersion is
 * handled, and it returns the Android release string.
 */
package com.renrazo.plugin

import android.os.Build
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.Registrar

class CommonPlugin : MethodCallHandler {
    companion object {
        @JvmStatic
        fun registerWith(registrar: Registrar) {
            val channel = MethodChannel(registrar.messenger(), "ol_module_common")
            // Each registration gets a new handler, which holds no state.
            channel.setMethodCallHandler(CommonPlugin())
        }
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "getPlatformVersion") {
            result.success("Android ${Build.VERSION.RELEASE}")
        } else {
            // Other method names report not implemented, which the Dart side sees as a
            // MissingPluginException.
            result.notImplemented()
        }
    }
}
