/*
 * Shows the level-test intro screen with two Lottie animations and two buttons that start or skip
 * the test through a TestGuidePresenter. initViews wires the buttons and logs the page show.
 * onDelayedStart later makes both buttons visible and fades them in. View lookups use a map cache
 * that is filled on demand and cleared in onDestroyView.
 */
package com.renrazo.dravovik.guide

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.common.Analytics
import com.renrazo.entrance.R
import com.renrazo.dravovik.landing.BaseMultiLottieFragment

/**
 * 引导水位测试指导页
 */

@RouteFragment
class TestLottieGuideFragment : BaseMultiLottieFragment<MvpPresenter<*>>(), TestGuideCallback {

    override fun getLayoutId(): Int = R.layout.level_test_guide_layout

    override fun getAnimationFiles(): Array<String> = arrayOf("level_test_guide1.json", "level_test_guide2.json")

    /**
     * The ids are listed in the same order as the two animation files above.
     */
    override fun provideAnimationViewIds(): Array<Int> = arrayOf(R.id.view_animation1, R.id.view_animation2)

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return newTestGuidePresenter(context)
    }

    /**
     * Left empty, so test state changes do not alter this screen.
     */
    override fun onTestStateChanged(state: Boolean) {

    }

    fun newTestGuidePresenter(context: Context?): TestGuidePresenter {
        return TestGuidePresenter(context)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        (findCachedView(R.id.btn_test_now) as TextView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                (presenter as TestGuidePresenter?)?.startTest()
                Analytics.AnalyticsTracker.logButtonClick("go_test", "welcome_test_intro")
            }
        })
        (findCachedView(R.id.btn_test_no) as TextView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                (presenter as TestGuidePresenter?)?.skipTest()
                Analytics.AnalyticsTracker.logButtonClick("ignore_test", "welcome_test_intro")
            }
        })
        Analytics.AnalyticsTracker.logPageShow("welcome_test_intro", null)
    }

    override fun onDelayedStart() {
        (findCachedView(R.id.btn_test_now) as TextView?)?.visibility = View.VISIBLE
        createFadeInAnimator(findCachedView(R.id.btn_test_now) as TextView?)?.start()
        (findCachedView(R.id.btn_test_no) as TextView?)?.visibility = View.VISIBLE
        createFadeInAnimator(findCachedView(R.id.btn_test_no) as TextView?)?.start()
    }

    fun findCachedView(i: Int): View? {
        // Same lookup as a plain cache: a miss, or a stored null, searches the root view again,
        // and it returns null before the view exists.
        var currentView = viewCache3[i]
        if (currentView == null) {
            val view = view ?: return null
            currentView = view.findViewById(i)
            viewCache3[i] = currentView
        }
        return currentView
    }

    private val viewCache3 = HashMap<Int, View?>()

    fun clearViewCache() {
        viewCache3?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super means the next view hierarchy starts with an empty cache and never
        // receives views from this one.
        clearViewCache()
    }
}
