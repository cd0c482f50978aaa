/*
 * Holds the picture splash and decides when it may lead on. Two things must be in: the end of the
 * splash request (success and failure set the same flag) and the host's boot. Both are checked
 * again on each resume and each callback. Once both are in, basic mode ends the splash through the
 * host; otherwise the enter view is shown, and a tap on it ends the splash.
 */
package com.renrazo.dravovik.splash.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.SplashResponse
import com.renrazo.dravovik.splash.SplashActivityController
import com.renrazo.dravovik.splash.SplashCommonMvpView
import com.renrazo.xspace.utils.FunctionMode

/**
 * The first-run splash of the "login later" group: a picture with an entry to the app, shown once
 * boot has finished and the splash request has ended. In basic mode the splash ends at once then.
 */
class SplashPictureFragment : Fragment(), SplashCommonMvpView {
    /**
     * Set by either splash outcome; the response itself is not kept.
     */
    private var splashResponseReady = false
    private var enterView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterView = view.findViewById(R.id.splash_picture_enter)
        // The tap checks boot again, so it does nothing when the host is not a
        // SplashActivityController or boot has not finished.
        enterView?.setOnClickListener {
            (activity as? SplashActivityController)?.let {
                if (it.isBootFinish()) it.onSplashComplete(false)
            }
        }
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
        if (!splashResponseReady || !controller.isBootFinish()) return
        if (FunctionMode.isBasicMode()) {
            controller.onSplashComplete(false)
        } else {
            enterView?.visibility = View.VISIBLE
        }
    }
}
