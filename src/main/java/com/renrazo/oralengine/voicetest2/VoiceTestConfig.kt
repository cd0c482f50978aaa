/*
 * Bundles an Android context, a debug flag and two nested configs; only the context must be given.
 */
package com.renrazo.oralengine.voicetest2

import android.content.Context

data class VoiceTestConfig(
    var context: Context,
    var isDebugMode: Boolean = false,
    var aiLabConfig: AiLabConfig = AiLabConfig(),
    var chivoxConfig: ChivoxConfig = ChivoxConfig()
)
