/*
 * Shows a lesson's grammar content as a paged list: a LessonGrammarPresenter loads, pages and
 * tracks the content, and a LessonGrammarAdapter renders it and holds the audio playback and
 * Lottie animation. Lifecycle callbacks drive the presenter in order: onCreate calls prepare,
 * initViews sets up the player and then starts the load, and handleDataResult reports the loaded
 * step. Visibility changes stop playback and the animation when the page is hidden, call onShow
 * when it is shown, and always set the paused flag to the opposite of visibility. Page speed is
 * recorded under "detailGrammar" by the wrapped root view, started in onResume and ended in
 * onDestroyView.
 */
package com.renrazo.dravovik.courses.step

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renrazo.annotation.base.RouteFragment
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.apm.slardar.SpeedRecordFrameLayout
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.detailnew.LessonNormalDetailFragment
import com.renrazo.base.widget.lottie.cancelLottieAnimation

import android.view.WindowManager

@RouteFragment
class GrammarFragment(): BasePageListFragment(), LessonNormalDetailFragment.ArgsProvider, LessonGrammarView, StepListener {
    /**
     * Both presenter hooks go through createGrammarPresenter, so the presenter type is chosen in
     * one place.
     */
    override fun createMvpPresenter(context: Context): com.bytedance.frameworks.base.mvp.d<*> {
        return createGrammarPresenter(context)
    }

    override fun createPresenter(context: Context): PageListPresenter {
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
     * The paused flag is set after either branch, so hiding pauses and showing unpauses the
     * presenter even when onShow is skipped.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            // Stop playback and its animation once the page is hidden
            (getLessonAdapter() as LessonGrammarAdapter?)?.playbackDelegate?.stop()
            (getLessonAdapter() as LessonGrammarAdapter?)?.animationView?.let { it.cancelLottieAnimation((getLessonAdapter() as LessonGrammarAdapter).animationView) }
            (getLessonAdapter() as LessonGrammarAdapter?)?.animationView = null
        } else {
            // A null presenter or null lessonId yields 0, so onShow runs only once a non-empty
            // lesson id exists.
            if (((getPresenter() as LessonGrammarPresenter?)?.lessonId?.length ?: 0) > 0) {
                (getPresenter() as LessonGrammarPresenter?)?.onShow()
            }
        }
        (getPresenter() as LessonGrammarPresenter?)?.setPaused(!isVisibleToUser)
    }

    /**
     * prepare runs before any view exists, so it must not depend on the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getPresenter() as LessonGrammarPresenter?)?.prepare()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return SpeedRecordFrameLayout.wrap("detailGrammar", super.onCreateView(inflater, container, savedInstanceState))
    }

    /**
     * The bundle is not used; the presenter's response goes under "RespOfLessonGrammar" only when
     * the presenter's view is a ResponseReporter, and nothing happens otherwise.
     */
    override fun attachArgs(bundle: Bundle) {
        ((getPresenter() as LessonGrammarPresenter).getMvpView() as? ResponseReporter)?.putResponse("RespOfLessonGrammar", (getPresenter() as LessonGrammarPresenter).getResponse())
    }

    protected fun setupRecyclerView(): LessonGrammarAdapter {
        // The adapter shares the presenter and this fragment's lifecycle.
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

    override fun onViewCreated3(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated3(view, savedInstanceState)
        // The window flag is set only while an activity is attached; otherwise the call is
        // skipped.
        getActivity()?.window
                    ?.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
    }

    fun bindData() {
        // A null visibleToUser counts as hidden, so onShow is skipped, but the adapter still gets
        // the presenter's grammar data.
        if (visibleToUser == true) {
            (getPresenter() as LessonGrammarPresenter?)?.onShow()
        }
        (getLessonAdapter() as LessonGrammarAdapter?)?.setNewData((getPresenter() as LessonGrammarPresenter).getGrammarData())
    }

    /**
     * The player is set up before loading starts so it exists when data arrives; getContext()!!
     * throws if the fragment is not attached.
     */
    override fun initViews(view: View?) {
        (getLessonAdapter() as LessonGrammarAdapter).setupPlayer(getContext()!!)
        (getPresenter() as LessonGrammarPresenter?)?.startLoad()
    }

    fun scheduleFillCheck() {
        getLessonAdapter().setEnableLoadMore(false)
    }

    override fun handleDataResult(cache: Boolean, swipe: Boolean, dataEmpty: Boolean, items: MutableList<Any?>?) {
        super.handleDataResult(cache, swipe, dataEmpty, items)
        // Runs after the base class has handled the result, for cached and fresh results alike,
        // reporting the lesson id with step code 3.
        StepTracker.onStepLoaded((getPresenter() as LessonGrammarPresenter).lessonId, 3)
    }

    override fun onResume() {
        super.onResume()
        PageSpeedManager.getInstance().startPage("detailGrammar")
        // onPageResume and onPageStop run only while the page is visible, so hidden pages report
        // neither.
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
        super.onDestroyView()
        (getLessonAdapter() as LessonGrammarAdapter).stopLottieAnimation()
        // Closes the "detailGrammar" timing that onResume opened.
        PageSpeedManager.getInstance().endPage("detailGrammar")
    }
}
