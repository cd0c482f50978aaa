package com.renrazo.base.event

/** The result of going back to an existing course map. */
open class GoToExistEOMapEvent @JvmOverloads constructor(val success: Boolean, val errorCode: Int = 0)
