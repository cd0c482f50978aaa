package com.renrazo.dravovik.splash.normal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.SplashResponse
import com.renrazo.dravovik.splash.SplashActivityController
import com.renrazo.dravovik.splash.SplashCommonMvpView

/**
 * The splash of a returning user: the app's name on the splash background, until boot has
 * finished and the splash request has ended (loaded, failed or timed out); then the splash ends.
 */
class SplashDefaultFragment : Fragment(), SplashCommonMvpView {
    private var splashResponseReady = false
    private var completed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash_default, container, false)
    }

    override fun onResume() {
        super.onResume()
        tryShowLoginView()
    }

    override fun onBootFinish() {
        tryShowLoginView()
    }

    override fun onSplashLoadSuccess(splashResponse: SplashResponse?) {
        splashResponseReady = true
        tryShowLoginView()
    }

    override fun onSplashLoadFail() {
        splashResponseReady = true
        tryShowLoginView()
    }

    override fun tryShowLoginView() {
        val controller = activity as? SplashActivityController ?: return
        if (splashResponseReady && !completed && isResumed && controller.isBootFinish()) {
            completed = true
            controller.onSplashComplete(false)
        }
    }
}
