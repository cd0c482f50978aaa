package com.renrazo.dravovik.account.utils

import com.renrazo.dravovik.account.carsi.AccountEventTracker

/** Account checks the pages share. */
object AccountUtils {

    /** A page asks the user to bind a phone number before going on: the guide is logged. */
    @JvmStatic
    fun checkPhoneBinding() {
        AccountEventTracker.trackMobileBindGuide()
    }
}
