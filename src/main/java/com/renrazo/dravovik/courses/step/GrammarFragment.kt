package com.renrazo.dravovik.courses.step

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.tracker.WebSessionTracker
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListHelper
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.lesson.detailnew.LessonNormalDetailFragment
import com.renrazo.dravovik.utility.LottieUtils

import android.view.WindowManager

/**
 * The casts of getPresenter() and getAdapter() throughout assume the LessonGrammarPresenter and
 * LessonGrammarAdapter built by the factories below.
 */
@RouteFragment
class GrammarFragment(): BasePageListFragment(), LessonNormalDetailFragment.BundleUpdateListener, LessonGrammarView, LessonStepListener {
    override fun createMvpPresenter(context: Context): com.bytedance.frameworks.base.mvp.d<*> {
        return createGrammarPresenter(context)
    }

    override fun createPresenter(context: Context): PageListPresenter<*> {
        return createGrammarPresenter(context)
    }

    override fun createAdapter(): LessonGrammarAdapter {
        return setupRecyclerView()
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {

    }

    /**
     * The paused state always mirrors visibility. Hiding stops audio and the playing animation and
     * clears the adapter's reference to that view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            // Stop playback and its animation once the page is hidden
            (getAdapter() as LessonGrammarAdapter?)?.getAudioPlayer()?.stop()
            (getAdapter() as LessonGrammarAdapter?)?.getPlayingAnimView()?.let { LottieUtils.stopAnimation(it, (getAdapter() as LessonGrammarAdapter).getPlayingAnimView()) }
            (getAdapter() as LessonGrammarAdapter?)?.setPlayingAnimView(null)
        } else {
            // A null presenter or a null or empty lessonId counts as length 0, so onShow is
            // skipped until a lesson id is present.
            if (((getPresenter() as LessonGrammarPresenter?)?.lessonId?.length ?: 0) > 0) {
                (getPresenter() as LessonGrammarPresenter?)?.onShow()
            }
        }
        (getPresenter() as LessonGrammarPresenter?)?.setPaused(!isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getPresenter() as LessonGrammarPresenter?)?.prepare()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return PageListHelper.wrapPageView("detailGrammar", super.onCreateView(inflater, container, savedInstanceState) as View?)
    }

    /**
     * The bundle itself is not read. The presenter's current response is stored under
     * "RespOfLessonGrammar".
     */
    override fun onBundleUpdate(bundle: Bundle) {
        ((getPresenter() as LessonGrammarPresenter).getMvpView() as ResponseReporter)?.putResponse("RespOfLessonGrammar", (getPresenter() as LessonGrammarPresenter).getResponse())
    }

    protected fun setupRecyclerView(): LessonGrammarAdapter {
        return LessonGrammarAdapter(getPresenter() as LessonGrammarPresenter, lifecycle)
    }

    override fun onLoadMore() {
        (getPresenter() as LessonGrammarPresenter).loadMore()
    }

    protected fun createGrammarPresenter(context: Context): LessonGrammarPresenter {
        return LessonGrammarPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.lesson_grammar_fragment
    }

    override fun onViewCreated9(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated9(view, savedInstanceState)
        // The flag goes on the whole activity window, so it also applies to every other view
        // hosted there.
        getActivity()?.window
                    ?.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
    }

    /**
     * onShow only fires while the page is visible. Grammar data is bound to the adapter either
     * way.
     */
    override fun bindData() {
        if (visibleToUser == true) {
            (getPresenter() as LessonGrammarPresenter?)?.onShow()
        }
        (getAdapter() as LessonGrammarAdapter?)?.bindGrammarData((getPresenter() as LessonGrammarPresenter).getGrammarData())
    }

    /**
     * getContext()!! throws if the fragment is not attached. The adapter gets its context before
     * loading starts.
     */
    override fun initViews(view: View?) {
        (getAdapter() as LessonGrammarAdapter).bindContext(getContext()!!)
        (getPresenter() as LessonGrammarPresenter?)?.startLoad()
    }

    /**
     * Load-more is switched off here rather than running a fill check.
     */
    override fun scheduleFillCheck() {
        getAdapter().setEnableLoadMore(false)
    }

    override fun onLoadComplete(cache: Boolean, swipe: Boolean, dataEmpty: Boolean, items: List<Any>?) {
        super.onLoadComplete(cache, swipe, dataEmpty, items)
        // Every completed load, cached or not, passes the presenter's response to
        // LessonAccessChecker with step value 3.
        LessonAccessChecker.checkResponse((getPresenter() as LessonGrammarPresenter).getResponse(), 3)
    }

    override fun onResume() {
        super.onResume()
        // Perf tracking for "detailGrammar" opens on each resume and closes only in onDestroyView.
        WebSessionTracker.PerfMonitor.getInstance().startPage("detailGrammar")
        if (visibleToUser == true) {
            (getPresenter() as LessonGrammarPresenter).onPageResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (visibleToUser == true) {
            (getPresenter() as LessonGrammarPresenter?)?.onPageStop()
        }
    }

    override fun onDestroyView() {
        // The adapter is released after the base view teardown.
        super.onDestroyView()
        (getAdapter() as LessonGrammarAdapter).release()
        WebSessionTracker.PerfMonitor.getInstance().endPage("detailGrammar")
    }
}
