/*
 * Handles a single Flutter method, refresh_study_status. It posts a study-status refresh event and
 * a special-course refresh event on the message bus, then replies true. Any other method is
 * answered as not implemented.
 */
package com.renrazo.flutter.oral

import com.renrazo.base.event.SpecialCourseDataRefreshEvent
import com.renrazo.base.event.StudyStatusRefreshEvent
import com.ss.android.messagebus.BusProvider
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class OralCourseStatusPlugin : MethodChannel.MethodCallHandler {

    companion object {
        fun register(registrar: PluginRegistry.Registrar) {
            MethodChannel(registrar.messenger(), "oral_course_status_plugin")
                .setMethodCallHandler(OralCourseStatusPlugin())
        }
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        val method = methodCall.method
        when (method) {
            "refresh_study_status" -> {
                BusProvider.post(StudyStatusRefreshEvent())
                BusProvider.post(SpecialCourseDataRefreshEvent())
                // The reply is true whatever subscribers do with the posted events.
                result.success(true)
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
