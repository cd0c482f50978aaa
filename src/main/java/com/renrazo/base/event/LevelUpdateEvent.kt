package com.renrazo.base.event

/** The user's level changed after a test (testingType: which test; levelChange: by how much). */
class LevelUpdateEvent @JvmOverloads constructor(val testingType: Int = 0, val levelChange: Int = 0, val success: Boolean = true)
