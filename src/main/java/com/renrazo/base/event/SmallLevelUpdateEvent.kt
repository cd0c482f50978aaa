package com.renrazo.base.event

/** The user's sub-level changed. */
class SmallLevelUpdateEvent @JvmOverloads constructor(val success: Boolean = true)
