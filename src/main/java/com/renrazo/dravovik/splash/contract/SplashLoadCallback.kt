package com.renrazo.dravovik.splash.contract

import com.renrazo.dravovik.model.nano.SplashResponse

/**
 * The splash presenter's view: how the splash request ended.
 */
interface SplashLoadCallback {
    fun onSplashLoadSuccess(splashResponse: SplashResponse?)

    fun onSplashLoadFail()

    fun onSplashNetTimeout()
}
