package com.renrazo.dravovik.splash

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.SplashResponse

/**
 * A splash fragment as the splash activity drives it: told when boot has finished and how the
 * splash request ended.
 */
interface SplashCommonMvpView : MvpView {
    fun onBootFinish()

    fun onSplashLoadSuccess(splashResponse: SplashResponse?)

    fun onSplashLoadFail()

    /** Shows the entries that lead on, once the splash outcome is known and boot has finished. */
    fun tryShowLoginView()
}
