/*
 * Mutable voice test engine settings, all defaulted so a no-argument constructor works; @Keep
 * keeps names through shrinking.
 */
package com.renrazo.flutter.oral

import androidx.annotation.Keep

@Keep
data class VoiceTestEngineParams(
   var engineType: Int = 2,
   var coreType: String = "",
   var rank: Int = 100,
   var attachAudioUrl: Int = 1
)
