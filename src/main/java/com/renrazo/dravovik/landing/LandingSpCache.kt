/*
 * Keeps two landing-page flags in the "app_setting" preference file through one SPUtils instance
 * built on first use; needContinue reads false until something is written, and the dialog flag is
 * only written here, never read.
 */
package com.renrazo.dravovik.landing

import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.appContext

object LandingSpCache {

    private val spUtils by lazy { SPUtils.getInstance(appContext, "app_setting") }

    private const val KEY_NEED_CONTINUE = "need_continue_key"
    private const val KEY_LANDING_DIALOG = "is_dialog_landing_fragment"


    var needContinue: Boolean
        get() = spUtils.getBoolean(KEY_NEED_CONTINUE, false)
        set(value) {
            spUtils.put(KEY_NEED_CONTINUE, value)
        }

    fun setDialogLandingFragment(isDialogLandingFragment: Boolean){
        spUtils.put(KEY_LANDING_DIALOG, isDialogLandingFragment)
    }

}
