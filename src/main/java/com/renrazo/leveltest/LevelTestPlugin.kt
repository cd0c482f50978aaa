/*
 * Flutter method-channel handler on "ol_level_test". It answers getPlatformVersion with "Android "
 * followed by the OS release string and reports every other method as not implemented.
 */
package com.renrazo.leveltest

import android.os.Build
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class LevelTestPlugin : MethodChannel.MethodCallHandler {
	
	override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
		if (call.method == "getPlatformVersion") {
			result.success("Android " + Build.VERSION.RELEASE)
		} else {
			result.notImplemented()
		}
	}
	
	companion object {
		/** Plugin registration.  */
		@JvmStatic
		fun registerWith(registrar: PluginRegistry.Registrar) {
			// Each call creates a new channel and handler, which replaces any handler set earlier
			// for this name on the same messenger.
			val channel = MethodChannel(registrar.messenger(), "ol_level_test")
			channel.setMethodCallHandler(LevelTestPlugin())
		}
	}
}
