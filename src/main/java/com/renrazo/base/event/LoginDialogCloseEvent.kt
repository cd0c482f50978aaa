package com.renrazo.base.event

/** The login dialog closed: success when the user logged in, else the error. */
class LoginDialogCloseEvent @JvmOverloads constructor(val success: Boolean = false, val errorCode: Int = 0, val errorTips: String? = null)
