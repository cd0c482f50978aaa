package com.renrazo.base.event

/** The result of binding a phone number. */
class BindMobileEvent @JvmOverloads constructor(val isSuccess: Boolean, val errorCode: Int = 0, val errorMessage: String? = null)
