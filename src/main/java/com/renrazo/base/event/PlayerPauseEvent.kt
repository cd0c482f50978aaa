package com.renrazo.base.event

/** Asks the audio player to pause; tips is shown to the user when given. */
class PlayerPauseEvent @JvmOverloads constructor(val tips: String? = null)
