/*
 * Mutable holder for a JSON text, integer code and file path, defaulting to empty strings and
 * zero.
 */
package com.renrazo.flutter.oral

import androidx.annotation.Keep

@Keep
data class VoiceTestEngineResponse(
        var jsonText: String = "",
        var code: Int = 0,
        var filePath: String = ""
)
