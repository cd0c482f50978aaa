/*
 * Reports an account-binding outcome per platform, with an error code and a tips text.
 */
package com.renrazo.base.event

data class BindAccountEvent(val platform: String, val success: Boolean, val errorCode: Int, val errorTips: String)
