/*
 * Runs a welcome screen that plays two animation files and reveals an "open now" button only when
 * three conditions hold: the delayed-start callback has fired, a splash response has arrived, and
 * the hosting controller reports ready. The delayed-start callback, the splash response,
 * composition loading, pausing and the privacy-dismiss event all lead to one check that may fade
 * the button in. Tapping the button goes either to a level-test schema or to the main screen, then
 * finishes the activity.
 */
package com.renrazo.dravovik.landing

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.SchemaHandler
import com.renrazo.base.common.Analytics
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.entrance.R
import com.renrazo.dravovik.main.MainNavigator
import com.renrazo.dravovik.model.nano.SplashResponse
import com.renrazo.dravovik.splash.CampGuidePresenter
import com.renrazo.dravovik.splash.SplashActivityController
import com.renrazo.dravovik.splash.SplashView
import com.renrazo.dravovik.splash.event.PrivacyDismissEvent
import com.renrazo.dravovik.splash.ui.PrivacyDialog
import com.ss.android.messagebus.Subscriber

class SplashWelcomeFragment : BaseMultiLottieFragment(), SplashView {

    /**
     * Set in onReady only when the fragment's context implements SplashActivityController. While
     * it stays null the button stays hidden, because the readiness check needs isReady() to be
     * true.
     */
    private var splashController: SplashActivityController? = null
    /**
     * Set once the splash response arrives; it is one of the gates checked before the button is
     * shown.
     */
    private var dataReady = false
    private var animationFinished = false

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newSplashPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // While the privacy dialog is up, the animations are flagged to rest on their last frame;
        // the dismiss handler clears this flag and plays them. The flag is set before
        // super.onCreate runs.
        if (PrivacyDialog.isShowing()) {
            showLastFrame = true
        }
        super.onCreate(savedInstanceState)
    }

    fun newSplashPresenter(context: Context?): CampGuidePresenter {
        return CampGuidePresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_welcome_layout
    }

    override fun onReady() {
        if (context is SplashActivityController) {
            splashController = context as SplashActivityController
        }
        Analytics.trackPageView("welcome", null)
    }


    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)

        val openBtn = findCachedView(R.id.btn_open_now) as TextView?
        if (null != openBtn) {
            openBtn.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    Analytics.trackClick("start", "welcome")
                    val activity: FragmentActivity? = activity

                    if (activity != null) {

                        // Defaults to true and is overwritten by onSplashResponse.
                        if (showVideoGuide) {
                            SchemaHandler.openSchema(
                                context,
                                "//guide/level_test"
                            )
                            // Only the guide route clears first_enter_app in the app_setting
                            // store.
                            SPUtils.getInstance(activity, "app_setting")
                                .put("first_enter_app", false)
                        } else {
                            MainNavigator.openMain(activity)
                        }

                        // Both routes finish the hosting activity, so pressing Back does not
                        // return to the welcome screen.
                        activity.finish()
                    }
                }
            })
        }
    }

    override fun getAnimationFiles(): Array<String> {
        return arrayOf(
            "welcome1.json",
            "welcome2.json"
        )
    }

    override fun provideAnimationViewIds(): Array<Int> {
        return arrayOf(
            R.id.view_animation1,
            R.id.view_animation2
        )
    }


    @Subscriber
    fun onReceivePrivacyDialogDismissEvent(event: PrivacyDismissEvent) {
            showLastFrame = false
            playAnimation(true)
            // Earlier checks were blocked while the dialog was showing, so this recheck one second
            // later lets the button appear after the animation replays.
            Handler().postDelayed({ allAnimationsIdle() }, 1000)
    }

    override fun onDelayedStart() {
        animationFinished = true
        allAnimationsIdle()
    }

    override fun getAnimationViewIds() {
        allAnimationsIdle()
    }

    override fun onSplashResponse(entity: SplashResponse?) {
        // A null response or a null flag gives false, which sends the tap to the main screen.
        showVideoGuide = entity?.activeVideoGuide ?: false
        resumeAnimations()
    }

    override fun pauseAnimations() {
        allAnimationsIdle()
    }

    override fun allCompositionsLoaded() {
        allAnimationsIdle()
    }

    private var showVideoGuide = true


    // Shows and fades in the "open now" button once the animation and the data are both ready
    private fun allAnimationsIdle() {
        // Example: if the splash response arrives before onDelayedStart, dataReady is true but
        // animationFinished is false, so nothing happens until onDelayedStart calls this again.
        if (animationFinished && dataReady
            && splashController?.isReady() == true
        ) {
            // Skips the button when it is already visible, so repeated calls from the various
            // callbacks don't restart the fade.
            val openBtn = findCachedView(R.id.btn_open_now) as TextView?
            if ((openBtn == null || openBtn.visibility != View.VISIBLE)
                && !PrivacyDialog.isShowing()
            ) {
                (findCachedView(R.id.btn_open_now) as TextView?)?.visibility = View.VISIBLE
                var fadeIn: ObjectAnimator? =
                    createFadeInAnimator(findCachedView(R.id.btn_open_now) as TextView?)
                fadeIn?.start()
            }
        }
    }

    private fun resumeAnimations() {
        dataReady = true
        allAnimationsIdle()
    }

    //缓存findViewById
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the map on first use. A null getView() returns null without caching. A null
     * findViewById result is stored but counts as a miss, so it is looked up again next time.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view: View? = viewCache!![id]

        if (view == null) {
            view = getView() ?: return null
            view = view.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache once the view is destroyed keeps later lookups from returning views
        // of the old hierarchy.
        clearViewCache()
    }

}
