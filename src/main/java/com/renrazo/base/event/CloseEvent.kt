package com.renrazo.base.event

/** Asks the account-conflict pages to close; type tells which closes. */
class CloseEvent @JvmOverloads constructor(val type: Int = 0)
