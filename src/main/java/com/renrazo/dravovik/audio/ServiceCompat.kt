package com.renrazo.dravovik.audio

import android.content.Context
import android.content.Intent

/**
 * Starts the audio service on versions without foreground-service starts.
 */
object ServiceCompat {
    fun startService(context: Context, intent: Intent) {
        context.startService(intent)
    }
}
