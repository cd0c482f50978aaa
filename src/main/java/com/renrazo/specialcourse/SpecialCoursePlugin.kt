/*
 * Answers the Flutter channel "ol_special_course" with one method, getPlatformVersion, which
 * replies "Android " followed by the OS release string; any other method reports not implemented.
 */
package com.renrazo.specialcourse

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class SpecialCoursePlugin : MethodChannel.MethodCallHandler {
  companion object {
    @JvmStatic
    fun register(registrar: PluginRegistry.Registrar) {
      // A new handler per register call; it keeps no state.
      val channel = MethodChannel(registrar.messenger(), "ol_special_course")
      channel.setMethodCallHandler(SpecialCoursePlugin())
    }
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "getPlatformVersion" -> result.success("Android ${android.os.Build.VERSION.RELEASE}")
      else -> result.notImplemented()
    }
  }
}
