/*
 * Connects the Flutter channel "ol_video_course" to the message bus in both directions. Calls from
 * Dart about learning progress post courseEvent, while openEoMap asks Dart through the stored
 * channel whether an EO map exists and posts existsEvent, missingEvent or failureEvent by the
 * reply. The event objects live in the companion and are posted as they stand, so whatever is
 * assigned to them is what subscribers receive.
 */
package com.renrazo.videocourse

import com.ss.android.messagebus.BusProvider
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class VideoCoursePlugin : MethodChannel.MethodCallHandler {

    companion object {

        // 课程状态变化时 EventBus 发送消息使用
        var courseEvent: Any? = null
        // Eo 课程存在 EventBus 消息使用
        var existsEvent: Any? = null
        // Eo 课程不存在 EventBus 消息使用
        var missingEvent: Any? = null
        // 返回 失败 EventBus 消息使用
        var failureEvent: Any? = null

        var channel: MethodChannel? = null

        @JvmStatic
        fun register(registrar: PluginRegistry.Registrar) {
            val channel = MethodChannel(registrar.messenger(), "ol_video_course")
            // Kept so openEoMap can call into Dart; a later register replaces it.
            this.channel = channel
            channel.setMethodCallHandler(VideoCoursePlugin())
        }

        fun openEoMap() {
            // Without a registered channel the answer is missingEvent at once, with no call to
            // Dart.
            if (channel == null) {
                BusProvider.post(missingEvent)
                return
            }

            channel?.invokeMethod("goToExistEOMap", null, EoMapResultCallback())
        }

        class EoMapResultCallback() : MethodChannel.Result {

            override fun notImplemented() {
                BusProvider.post(failureEvent)
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                BusProvider.post(failureEvent)
            }

            override fun success(result: Any?) {
                // Only a Boolean true counts as existing; false, null or any other value posts
                // missingEvent.
                if (true == result) {
                    BusProvider.post(existsEvent)
                } else {
                    BusProvider.post(missingEvent)
                }
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${android.os.Build.VERSION.RELEASE}")
            "learn_complete" -> {
                BusProvider.post(courseEvent)
                result.success("")
            }
            "eo_plan_change" -> {
                BusProvider.post(courseEvent)
                result.success("")
            }
            "map_change" -> {
                BusProvider.post(courseEvent)
                result.success("")
            }
            "level_change" -> {
                BusProvider.post(courseEvent)
                result.success("")
            }
            "fetch_video_course_card" -> {
                result.success("")
            }
            else -> result.notImplemented()
        }
    }
}
