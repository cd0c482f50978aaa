package com.renrazo.dravovik.guide

/** The level-test guide page, told by TestGuidePresenter whether the user took the test (true) or skipped it. */
interface TestGuideCallback {
    fun onTestStateChanged(state: Boolean)
}
