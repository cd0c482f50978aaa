package com.renrazo.base.event

/** Asks the main page to close the WeMeet floating window; tips is shown when given. */
class WeMeetFloatingWindowCloseEvent @JvmOverloads constructor(val tips: String? = null)
