package com.renrazo.dravovik.splash

/**
 * What the splash fragments and presenters ask of the splash activity that hosts them.
 */
interface SplashActivityController {
    /** Whether the application's boot thread has finished. */
    fun isBootFinish(): Boolean

    /** The splash has ended; the host moves on (to login, authentication or the main page). */
    fun onSplashComplete(needGoToLogin: Boolean)
}
