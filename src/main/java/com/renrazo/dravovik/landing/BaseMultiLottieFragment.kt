/*
 * Loads one Lottie composition from assets for each animation view, binds the compositions to
 * views found by id, and starts all of them together. Playback waits until every composition has
 * loaded, every view exists and the fragment is resumed. Loading and view binding can finish in
 * either order. A load result is cached in compositions and applied in bindViews, or applied at
 * once if the view already exists. Both paths call playAnimation, which decides whether to start,
 * resume or skip. Before running its own body, each method asks PatchProxy whether a redirect
 * exists; if it does, the call goes there instead.
 */
package com.renrazo.dravovik.landing

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.RenderMode
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.common.BaseFragment
import com.renrazo.doraemon.utility.AnimatorUtils
import com.ss.android.common.animation.CubicBezierInterpolator

/**
 * Subclasses supply view ids and asset names as parallel arrays: the asset at index i loads into
 * the view whose id is at index i. getAnimationFiles must therefore have at least as many entries
 * as provideAnimationViewIds.
 */
abstract class BaseMultiLottieFragment<P : com.bytedance.frameworks.base.mvp.MvpPresenter<*>> : BaseFragment<P>() {
    /**
     * Set once the delayed start has played every view; after that, playAnimation resumes the
     * views instead of starting them.
     */
    private var animationStarted: Boolean = false
    /**
     * Set when the first view's animation ends. Nothing here clears it, so once it is true,
     * playAnimation returns at once for the rest of this instance's life.
     */
    private var animationEnded: Boolean = false
    /**
     * Follows onResume and onPause; playAnimation and the posted start both refuse to play while
     * it is false.
     */
    private var resumed: Boolean = false
    /**
     * Set through setShowLastFrame; when true, a non-reset playAnimation shows every view's final
     * frame instead of playing.
     */
    private var showLastFrame: Boolean = false
    /**
     * Makes the jump to the last frame happen at most once.
     */
    private var lastFrameShown: Boolean = false
    /**
     * True while the 200 ms start runnable is posted. Load results and onResume can each call
     * playAnimation, and this flag keeps them from posting the start more than once.
     */
    private var animationStartPending: Boolean = false

    /**
     * Resolved on first access, so provideAnimationViewIds runs once and every later lookup sees
     * the same array.
     */
    private val animationViewIdsLazy: Array<Int> by lazy {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 16708, arrayOf<Class<*>>(), Array<Int>::class.java)) {
            return@lazy PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 16708, arrayOf<Class<*>>(), Array<Int>::class.java) as Array<Int>
        } else {
            return@lazy provideAnimationViewIds()
        }

    }


    /**
     * Composition per view id. A missing entry or a stored null result counts as not loaded.
     * Entries survive onDestroyView, so a recreated view receives them in bindViews.
     */
    private val compositions: ArrayMap<Int, LottieComposition?> = ArrayMap()
    /**
     * Loader per view id, kept so that bindViews can re-add the listener and
     * cancelCompositionLoaders can detach it.
     */
    private val compositionLoaders: ArrayMap<Int, LottieTask<LottieComposition?>> = ArrayMap()
    private val compositionListeners = ArrayMap<Int, LottieListener<LottieComposition?>>()

    /**
     * View per id, filled in bindViews and cleared in onDestroyView. A null value means the id was
     * not found in the layout.
     */
    private val animationViews: ArrayMap<Int, LottieAnimationView?> = ArrayMap()
    private val handler = Handler()
    /**
     * Posted by initData with a 1000 ms delay and removed in onDestroyView, so onDelayedStart does
     * not run after the view is gone.
     */
    private val playDelayedRunnable = Runnable {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 16709, arrayOf<Class<*>>(),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 16709, arrayOf<Class<*>>(), Void.TYPE)
            return@Runnable
        }
        onDelayedStart()
    }

    /**
     * The first id drives both the end listener and the posted start, so this array must not be
     * empty.
     */
    abstract fun provideAnimationViewIds(): Array<Int>
    abstract fun getAnimationFiles(): Array<String>
    /**
     * Runs about one second after initData, whether or not the animations have started.
     */
    abstract fun onDelayedStart()

    /**
     * When true, bindViews switches every view it finds to RenderMode.HARDWARE.
     */
    open fun useHardwareRender(): Boolean {
        return true
    }

    /**
     * Runs once the first view's animation ends; the other views are not watched.
     */
    open fun onAnimationEnded() {

    }

    /** Called from bindViews for each animation view found in the layout. */
    open fun onAnimationViewAttached(view: View?) {
    }

    /**
     * Starts one asset load per view id before any view exists. Each load's listener stores its
     * result, applies it to the view if one is bound, and calls playAnimation. That call does
     * nothing until all other conditions hold.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, BaseMultiLottieFragment.Companion.changeQuickRedirect,
                false, 16691, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16691,
                arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)

        val files = getAnimationFiles()

        // The index pairs each id with files[i].
        getAnimationViewIds().forEachIndexed() { i, viewId ->
            val loadingListener = object : LottieListener<LottieComposition?> {
                override fun onResult(result: LottieComposition?) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(result), this, BaseMultiLottieFragment.Companion.changeQuickRedirect,
                            false, 16710, arrayOf<Class<*>>(LottieComposition::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(result), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16710,
                            arrayOf<Class<*>>(LottieComposition::class.java), Void.TYPE)
                        return
                    }
                    // Stored even when null, so allCompositionsLoaded keeps reporting false for
                    // that id.
                    compositions[viewId] = result
                    result?.let {
                        animationViews[viewId]?.setComposition(result)
                    }
                    playAnimation()
                }
            }
            // Kept per id so that bindViews can re-add it and cancelCompositionLoaders can remove
            // it.
            compositionListeners[viewId] = loadingListener
            val loader = LottieCompositionFactory.fromAsset(context, files[i]).addListener(loadingListener)
            compositionLoaders[viewId] = loader
        }
    }


    /**
     * Looks up each view, applies any composition that has already loaded, re-adds the load
     * listener to its loader, and passes the view to onAnimationViewAttached. Ids missing from the
     * layout are stored as null, and later loops skip them through safe calls.
     */
    override fun bindViews(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16692,
                arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16692,
                arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.bindViews(view)
        getAnimationViewIds().forEach {
            animationViews[it] = view?.findViewById<LottieAnimationView>(it)
            if (useHardwareRender()) {
                animationViews[it]?.setRenderMode(RenderMode.HARDWARE)
            }
            compositions[it]?.let { composition ->
                animationViews[it]?.setComposition(composition)
            }
            compositionListeners[it]?.let { listener ->
                compositionLoaders[it]?.addListener(listener)
            }
            onAnimationViewAttached(animationViews[it])
        }

        // Only the first view is watched, so its end alone marks the whole set as ended and blocks
        // any later playback.
        animationViews[getAnimationViewIds()[0]]?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(animation), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16707,
                        arrayOf<Class<*>>(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16707,
                        arrayOf<Class<*>>(Animator::class.java), Void.TYPE)
                    return
                }
                animationEnded = true
                onAnimationEnded()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
    }

    /**
     * Tries to play at once, which normally returns early until onResume has run and all loads
     * have finished. It then schedules onDelayedStart.
     */
    override fun initData(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, BaseMultiLottieFragment.Companion.changeQuickRedirect,
                false, 16693, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16693,
                arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        playAnimation()

        handler.postDelayed(playDelayedRunnable, 1000)
    }

    /**
     * Single gate reached from load results, onResume and initData. It returns unless the fragment
     * is resumed, every composition has loaded, every view exists and is not animating, and the
     * set has not ended. If it passes, last-frame mode jumps to the end once, a set that has
     * started resumes, and otherwise one start is posted 200 ms later. For example, with two ids
     * where the second asset finishes last, the first onResult returns early and the second one
     * posts the start.
     */
    fun playAnimation(isReset: Boolean = false) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (isReset) 1 else 0).toByte()), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16694,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isReset) 1 else 0).toByte()), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16694,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        if (!resumed || !allCompositionsLoaded()
            || !allAnimationsIdle()
            || animationEnded) {
            return
        }

        // Jump straight to the last frame instead of playing
        if (showLastFrame && !isReset) {
            // Passing isReset = true skips this branch and plays normally.
            if (!lastFrameShown) {
                lastFrameShown = true
                getAnimationViewIds().forEach {
                    // maxFrame is truncated to an int, so 119.6 becomes frame 119; a null view
                    // falls back to 0.
                    animationViews[it]?.setFrame(animationViews[it]?.maxFrame?.toInt() ?: 0)
                    // Redraws follow at 32 ms and, through InvalidateRunnable, again 64 ms after
                    // that, so the frame that was set actually appears.
                    animationViews[it]?.postDelayed(InvalidateRunnable(animationViews[it]), 32)
                }
            }
            return
        }

        if (animationStarted) {
            resumeAnimations()
        } else if (!animationStartPending) {
            animationStartPending = true
            // Posted on the first view; if that view is null, nothing is posted and
            // animationStartPending stays true.
            animationViews[getAnimationViewIds()[0]]?.postDelayed(Runnable {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16713,
                        arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16713,
                        arrayOf<Class<*>>(), Void.TYPE)
                    return@Runnable
                }
                // Cleared before the resumed check, so a later playAnimation can post again if
                // this run is dropped because the fragment paused within the 200 ms.
                animationStartPending = false
                if (!resumed) {
                    return@Runnable
                }
                getAnimationViewIds().forEach {
                    animationViews[it]?.playAnimation()
                }

                // Set only after every view was told to play, so a dropped run leaves the next
                // call on the start path.
                animationStarted = true
            }, 200)
        }
    }

    /**
     * Requests a redraw of the view now and once more 64 ms later. With a null view, both calls do
     * nothing.
     */
    class InvalidateRunnable(val view: LottieAnimationView?) : Runnable {

        override fun run() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.InvalidateRunnable.Companion.changeQuickRedirect, false, 16711,
                    arrayOf<Class<*>>(),
                    Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.InvalidateRunnable.Companion.changeQuickRedirect, false, 16711,
                    arrayOf<Class<*>>(), Void.TYPE)
                return
            }
            view?.postInvalidate()
            view?.postDelayed(Runnable {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.InvalidateRunnable.Companion.changeQuickRedirect, false, 16712,
                        arrayOf<Class<*>>(),
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.InvalidateRunnable.Companion.changeQuickRedirect, false, 16712,
                        arrayOf<Class<*>>(), Void.TYPE)
                    return@Runnable
                }
                view?.postInvalidate()
            }, 64)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    /**
     * Pauses only views that are currently animating. It returns if the fragment is still resumed,
     * never started, or has ended, so it must run after resumed is cleared, as onPause does.
     */
    private fun pauseAnimations() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16695, arrayOf<Class<*>>(),
                Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16695, arrayOf<Class<*>>(),
                Void.TYPE)
            return
        }
        if (resumed || !animationStarted || animationEnded) {
            return
        }
        // Walks the map's values by index; null views are skipped through the safe call.
        for (i in 0 until animationViews.size) {
            if (animationViews.valueAt(i)?.isAnimating == true) {
                animationViews.valueAt(i)?.pauseAnimation()
            }
        }
    }


    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16696, arrayOf<Class<*>>(),
                Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16696, arrayOf<Class<*>>(),
                Void.TYPE)
            return
        }
        super.onResume()
        // Set before playAnimation, because that method returns while resumed is false.
        resumed = true
        playAnimation()
    }

    override fun onPause() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16697, arrayOf<Class<*>>(),
                Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16697, arrayOf<Class<*>>(),
                Void.TYPE)
            return
        }
        super.onPause()
        // Cleared before pauseAnimations, because that method returns while resumed is true.
        resumed = false
        pauseAnimations()
    }

    /**
     * Drops the end listeners, the pending onDelayedStart post and the load listeners before
     * clearing the view map. Compositions stay cached for a view created later.
     */
    override fun onDestroyView() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16698, arrayOf<Class<*>>(),
                Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16698, arrayOf<Class<*>>(),
                Void.TYPE)
            return
        }
        removeAnimatorListeners()
        handler.removeCallbacks(playDelayedRunnable)
        cancelCompositionLoaders()
        animationViews.clear()
        super.onDestroyView()
    }

    /**
     * Returns an alpha animator from 0 to 1 with a duration argument of 250 and a cubic Bezier
     * curve, or null for a null view. It is not started here.
     */
    fun createFadeInAnimator(view: View?): ObjectAnimator? {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16699,
                arrayOf<Class<*>>(View::class.java), ObjectAnimator::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(view), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16699,
                arrayOf<Class<*>>(View::class.java), ObjectAnimator::class.java) as ObjectAnimator?
        } else {
            return view?.let {
                AnimatorUtils.alpha(
                    it,
                    0f,
                    1f,
                    250,
                    null
                ).apply {
                    interpolator = CubicBezierInterpolator(0.26, 1.0, 0.48, 1.0)
                }
            }
        }
    }

    /**
     * Returns false as soon as any id has no composition or a null one.
     */
    private fun allCompositionsLoaded(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16700, arrayOf<Class<*>>(),
                java.lang.Boolean.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16700, arrayOf<Class<*>>(),
                java.lang.Boolean.TYPE) as Boolean
        } else {
            getAnimationViewIds().forEach {
                val composition = compositions[it]
                if (composition == null) {
                    return false
                }
            }
            return true
        }

    }

    /**
     * Returns false when any view is missing or currently animating, so playAnimation never
     * restarts or double-resumes a running set.
     */
    private fun allAnimationsIdle(): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16701, arrayOf<Class<*>>(),
                java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16701, arrayOf<Class<*>>(),
                java.lang.Boolean.TYPE) as Boolean
        } else {
            getAnimationViewIds().forEach {
                val animationView = animationViews[it]
                if (animationView == null) {
                    return false
                }
                if (animationView.isAnimating) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Resumes every bound view; playAnimation calls this only after the set has started.
     */
    private fun resumeAnimations() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16702, arrayOf<Class<*>>(),
                Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16702, arrayOf<Class<*>>(),
                Void.TYPE)
            return
        } else {
            getAnimationViewIds().forEach {
                animationViews[it]?.resumeAnimation()
            }
        }
    }

    /**
     * Removes every animator listener on each view, including the end listener attached in
     * bindViews.
     */
    private fun removeAnimatorListeners() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16703, arrayOf<Class<*>>(),
                Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16703, arrayOf<Class<*>>(),
                Void.TYPE)
            return
        } else {
            getAnimationViewIds().forEach {
                animationViews[it]?.removeAllAnimatorListeners()
            }
        }
    }

    /**
     * Only detaches this fragment's listener from each loader, so a load that finishes later no
     * longer calls back into a fragment whose views are gone.
     */
    private fun cancelCompositionLoaders() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16704, arrayOf<Class<*>>(),
                Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16704, arrayOf<Class<*>>(),
                Void.TYPE)
            return
        } else {
            getAnimationViewIds().forEach {
                compositionLoaders[it]?.removeListener(compositionListeners[it])
            }
        }
    }

    /**
     * Read on the next playAnimation call; setting it after the set has started matters only if
     * playAnimation passes its gate again.
     */
    fun setShowLastFrame(show: Boolean) {
        showLastFrame = show
    }

    /**
     * Every id lookup in this class goes through here to the lazily cached array.
     */
    private fun getAnimationViewIds(): Array<Int> =
        if (PatchProxy.isSupport(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16690, arrayOf<Class<*>>(),
                Array<Int>::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, BaseMultiLottieFragment.Companion.changeQuickRedirect, false, 16690, arrayOf<Class<*>>(),
                Array<Int>::class.java) as Array<Int>
        } else {
            animationViewIdsLazy
        }

    override fun initActions(view: View?) {
    }

    override fun initData() {
    }

    /**
     * Redirect handle read by every PatchProxy check in this class; InvalidateRunnable has its
     * own.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
