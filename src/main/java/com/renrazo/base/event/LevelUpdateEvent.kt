package com.renrazo.base.event

/** The user's level changed after a test (testingType: which test; levelChange: by how much). */
class LevelUpdateEvent @JvmOverloads constructor(val testingType: Int = 0, val levelChange: Int = 0, val success: Boolean = true) {
    /** A web page tells only whether the level changed: a change counts as 1, none as 0. */
    constructor(testingType: Int, levelChanged: Boolean) : this(testingType, if (levelChanged) 1 else 0)
}
