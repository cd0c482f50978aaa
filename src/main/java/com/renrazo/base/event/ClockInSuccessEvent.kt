package com.renrazo.base.event

/** The user clocked in; type tells how. */
class ClockInSuccessEvent @JvmOverloads constructor(val type: Int = 0)
