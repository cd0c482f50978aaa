/*
 * Bridges Android audio focus to Flutter: a method channel lets Dart request or abandon focus and
 * pause the shared media player module, while an event channel streams each focus change back as
 * its integer code. One instance serves both channels, so the listener handed to the system and
 * the sink set by onListen meet in the same object.
 */
package com.renrazo.flutter

import android.content.Context
import android.media.AudioManager
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.modulemanager.ModuleManager
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

/**
 * 音频焦点管理插件
 **/
class AudioFocusPlugin(private val registrar: PluginRegistry.Registrar) : EventChannel.StreamHandler, MethodChannel.MethodCallHandler {

  var eventSink: EventChannel.EventSink? = null
  private var audioManager: AudioManager? = null
  private var paused: Boolean = false

  /**
   * Reads eventSink when the posted block runs, not when the change arrives, so a change that
   * lands after onCancel is dropped.
   */
  private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
    MainHandler.getInstance().post {
      eventSink?.success(focusChange)
    }
  }

  override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
    this.eventSink = events
  }

  override fun onCancel(arguments: Any?) {
    eventSink = null
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    // Fetched on the first call and reused for every later one.
    if (audioManager == null) {
      audioManager = BaseApplication.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    // Both focus calls pass the same focusListener, since the system ties an abandon to the
    // earlier request by that listener; request replies with the integer grant code.
    when (call.method) {
      /**申请音频焦点**/
      "request_focus" -> result.success(audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN))
      /**废弃音频焦点**/
      "abandon_focus" -> result.success(audioManager?.abandonAudioFocus(focusListener))
      "pause_audio" -> {
        val playerModule = ModuleManager.getMediaPlayerModule()
        playerModule?.pause()
        val mediaPlayer = ModuleManager.getMediaPlayerModule()
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          paused = true
        }
        result.success(true)
      }
      else -> result.notImplemented()
    }
  }

  companion object {

    fun register(registrar: PluginRegistry.Registrar) {
      val channel = MethodChannel(registrar.messenger(), "audioManager")
      val eventChannel = EventChannel(registrar.messenger(), "com.renrazo/OnAudioFocusChangeListener")
      val instance = AudioFocusPlugin(registrar)
      channel.setMethodCallHandler(instance)
      eventChannel.setStreamHandler(instance)
    }
  }



}
