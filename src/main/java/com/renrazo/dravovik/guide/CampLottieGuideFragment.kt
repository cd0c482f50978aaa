/*
 * Shows the camp guide screen with one Lottie animation and a CampGuidePresenter. Once the view
 * exists, it schedules a 3-second task that opens the schema from TestGuidePresenter and finishes
 * the host activity. Page-show analytics are logged when the animation view is attached. View
 * lookups go through a map cache that is filled on demand and emptied in onDestroyView, so its
 * entries are dropped with each view hierarchy.
 */
package com.renrazo.dravovik.guide

import android.content.Context
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.SchemaHandler
import com.renrazo.base.common.Analytics
import com.renrazo.entrance.R
import com.renrazo.dravovik.landing.BaseMultiLottieFragment
import com.renrazo.dravovik.splash.CampGuidePresenter

/**
 * 营地初始化
 */

@RouteFragment
class CampLottieGuideFragment : BaseMultiLottieFragment<MvpPresenter<*>>() {

    override fun getLayoutId(): Int = R.layout.camp_lottie_guide_layout

    override fun getAnimationFiles(): Array<String> = arrayOf("camp_guide.json")

    override fun provideAnimationViewIds(): Array<Int> = arrayOf(R.id.view_animation)

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return newGuidePresenter(context)
    }

    /**
     * Left empty because the redirect is driven by the timer in onViewCreated, not by this hook.
     */
    override fun onDelayedStart() {

    }

    fun newGuidePresenter(context: Context?): CampGuidePresenter {

        return CampGuidePresenter(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 3 秒后打开 schema 并关闭当前页面
        (findCachedView(R.id.view_animation) as LottieAnimationView).postDelayed({
            // Runs 3000 ms after view creation, on the animation view's queue. The schema opens
            // before the activity finishes, and nothing runs if the fragment or its view is gone
            // by then.
            if (!isAdded || this.view == null) return@postDelayed
            SchemaHandler.openSchema(context, TestGuidePresenter.getSchema())
            activity?.finish()
        }, 3000)
    }

    override fun onAnimationViewAttached(view: View?) {
        super.onAnimationViewAttached(view)
        Analytics.AnalyticsTracker.logPageShow("camp_loading", null)

    }

    /**
     * Checks the map first and on a miss searches the fragment's root view. Before the view exists
     * it returns null without caching. A stored null counts as a miss, so an absent id is searched
     * again on the next call.
     */
    fun findCachedView(i: Int): View? {
        var currentView = viewCache2[i]
        if (currentView == null) {
            val view = view ?: return null
            currentView = view.findViewById(i)
            viewCache2[i] = currentView
        }
        return currentView
    }

    private val viewCache2 = HashMap<Int, View?>()

    fun clearViewCache() {
        viewCache2?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so that a later view hierarchy is not handed views cached from this
        // destroyed one.
        clearViewCache()
    }
}
