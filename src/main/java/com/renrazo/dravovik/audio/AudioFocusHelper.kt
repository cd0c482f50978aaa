/*
 * Requests and abandons audio focus for a listener, choosing the API by Android version. From
 * Android O on, it builds an AudioFocusRequest for speech media and keeps it in requests; below O,
 * it uses the stream-based calls.
 */
package com.renrazo.dravovik.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.renrazo.doraemon.utility.getAppContext

/**
 * Audio focus for the players. The type is the focus gain asked for (1 is AUDIOFOCUS_GAIN, 2 a
 * transient gain); one request is kept per listener so that abandoning releases the same one.
 */
object AudioFocusHelper {
    private val requests = HashMap<AudioManager.OnAudioFocusChangeListener, AudioFocusRequest>()

    private fun audioManager(): AudioManager =
            getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun requestFocus(listener: AudioManager.OnAudioFocusChangeListener, type: Int): Int {
        // Only AUDIOFOCUS_GAIN_TRANSIENT is passed through; any other type, such as the may-duck
        // transient gain, is requested as AUDIOFOCUS_GAIN.
        val gain = if (type == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) type else AudioManager.AUDIOFOCUS_GAIN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(gain)
                    .setAudioAttributes(AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setOnAudioFocusChangeListener(listener)
                    .build()
            // A second request for the same listener replaces the stored one, so abandonFocus
            // releases the latest request.
            requests[listener] = request
            return audioManager().requestAudioFocus(request)
        }
        @Suppress("DEPRECATION")
        return audioManager().requestAudioFocus(listener, AudioManager.STREAM_MUSIC, gain)
    }

    fun abandonFocus(listener: AudioManager.OnAudioFocusChangeListener): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no stored request for the listener, nothing is abandoned and success is
            // reported.
            val request = requests.remove(listener) ?: return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            return audioManager().abandonAudioFocusRequest(request)
        }
        @Suppress("DEPRECATION")
        return audioManager().abandonAudioFocus(listener)
    }
}
