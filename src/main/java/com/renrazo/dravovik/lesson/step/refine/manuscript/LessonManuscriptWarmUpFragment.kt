/*
 * Shows the warm-up manuscript page, with a row of up to four speaker avatars in a collapsing app
 * bar, and plays a speaking animation over the avatar whose speaker is reading the current
 * sentence. refreshTitle runs from initViews. It shows one avatar per anchor and stores each
 * anchor name as the tag of the matching Lottie view, and onPlayProgressChanged later compares
 * sentence speakers against those tags. App bar offset changes go through startPlayFromPosition,
 * whether they come from the user scrolling or from the collapse animation that isFooterVisibleAt
 * starts. It turns the offset into a 0..1 progress that shrinks and spreads the avatars, fades the
 * title and records currentOffset, which saveProgress and bottomPadding read. Playback callbacks
 * that report another lesson, or a state other than buffering, playing or connecting, hide and
 * cancel all speaker animations.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.animation.ValueAnimator
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.l
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.kt.dp
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlaybackController as AudioController
import kotlin.math.abs

class LessonManuscriptWarmUpFragment : BaseLessonManuscriptFragment() {
    /**
     * The four Lottie views sit over the four avatars, and each one's tag holds the anchor name it
     * stands for, which onPlayProgressChanged compares against sentence speakers.
     */
    private var firstSpeakerLottie: LottieAnimationView? = null
    private var secondSpeakerLottie: LottieAnimationView? = null
    private var thirdSpeakerLottie: LottieAnimationView? = null
    private var fourthSpeakerLottie: LottieAnimationView? = null

    /**
     * Avatars are shown or hidden by refreshTitle by anchor count, and startPlayFromPosition only
     * resizes the visible ones.
     */
    private var firstAvatar: SimpleDraweeView? = null
    private var secondAvatar: SimpleDraweeView? = null
    private var thirdAvatar: SimpleDraweeView? = null
    private var fourthAvatar: SimpleDraweeView? = null
    private var appBar: AppBarLayout? = null
    private var upLayout: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var contentLayout: View? = null
    /**
     * Set to the anchor list size (0 when the list is null) and read by startPlayFromPosition to
     * choose which avatar gets the right margin.
     */
    private var anchorCount = 0
    /**
     * Kept across calls so showFooterLayer can tell whether a collapse animation is still running
     * and leave it alone.
     */
    private var offsetAnimator: ValueAnimator? = null
    /**
     * Absolute app bar collapse in pixels, written only by startPlayFromPosition; 0 means expanded
     * and 60.dp fully collapsed.
     */
    private var currentOffset: Int = 0

    override fun getLayoutResId(): Int = R.layout.lesson_manuscript_warm_up_fragment

    /**
     * Every lookup is null-safe, so a null root leaves all view fields null and later calls on
     * them do nothing.
     */
    override fun bindViews(rootView: View?) {
        super.bindViews(rootView)

        firstSpeakerLottie = rootView?.findViewById(R.id.lottie_1)
        secondSpeakerLottie = rootView?.findViewById(R.id.lottie_2)
        thirdSpeakerLottie = rootView?.findViewById(R.id.lottie_3)
        fourthSpeakerLottie = rootView?.findViewById(R.id.lottie_4)

        firstAvatar = rootView?.findViewById(R.id.avatar_1)
        secondAvatar = rootView?.findViewById(R.id.avatar_2)
        thirdAvatar = rootView?.findViewById(R.id.avatar_3)
        fourthAvatar = rootView?.findViewById(R.id.avatar_4)
        appBar = rootView?.findViewById(R.id.appbar)
        upLayout = rootView?.findViewById(R.id.up_layout)
        titleView = rootView?.findViewById(R.id.title)
        coordinatorLayout = rootView?.findViewById(R.id.coordinator)
        contentLayout = rootView?.findViewById(R.id.content_layout)
    }

    /**
     * Returns true only when it has just started collapsing the header, that is, the bar is not
     * fully collapsed and the item's top on screen lies below the footer line.
     */
    override fun isFooterVisibleAt(position: Int): Boolean {
        // Threshold in screen pixels that the item's top must pass; it adds 268.dp to the value
        // from l.e.
        val footerLayer = 268.dp + l.e(context)
        val view = getChildViewAt(position)
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        // If the child view is null, location stays at 0, which never exceeds the threshold, so
        // the method returns false.
        if (!saveProgress() && location[1] > footerLayer) {
            showFooterLayer()
            return true
        }
        return false
    }

    /**
     * Animates the app bar behavior offset toward -60.dp, the same height startPlayFromPosition
     * treats as full collapse.
     */
    private fun showFooterLayer() {
        val maxOffset = (-60).dp

        val layoutParams = appBar?.layoutParams
        val lp = layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior
        val appBarBehavior = behavior as? AppBarLayout.Behavior

        // Skips when the bar is already at or past full collapse. With no behavior the offset
        // reads as 0, so the animation still runs and only moves the avatars.
        if ((appBarBehavior?.topAndBottomOffset ?: 0) > maxOffset) {
            //当前layout没有在滚动则触发滚动动画
            if (offsetAnimator?.isRunning == false || offsetAnimator == null) {
                // Runs from 0 to -60.dp in 300 ms, and a new animator replaces the finished one.
                offsetAnimator = ValueAnimator.ofInt(0, maxOffset)
                offsetAnimator?.duration = 300L
                offsetAnimator?.addUpdateListener { animation ->
                    if (activity == null || activity?.isFinishing == true) {
                        return@addUpdateListener
                    }
                    val value: Int
                    val animatedValue = animation.animatedValue
                    // The animated value is an Int boxed as Any, and when it is null the frame
                    // uses the end offset.
                    value = animatedValue?.toString()?.toInt() ?: maxOffset
                    appBarBehavior?.topAndBottomOffset = value
                    // Called directly so avatar size, margins, title alpha and currentOffset
                    // follow each animation frame.
                    startPlayFromPosition(value)
                }
                offsetAnimator?.start()
            }
        }
    }

    //偏移量是否已达到60dp
    private fun saveProgress(): Boolean {
        // True only at exact full collapse; a bar one pixel short of 60.dp still counts as not
        // collapsed.
        return currentOffset == 60.dp
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        // Must run after bindViews, since refreshTitle relies on the avatar, Lottie and app bar
        // fields being set.
        refreshTitle()
    }

    /**
     * Hides every speaker animation first, then makes avatars visible by anchor count, loads their
     * images and tags the Lottie views with anchor names. Finally it registers the offset listener
     * that drives startPlayFromPosition.
     */
    private fun refreshTitle() {
        val entity = getManuscriptModule()
        // One size for every avatar image load, computed from l.b with 60.
        val avatarSize = l.b(context, 60.toFloat()).toInt()
        firstSpeakerLottie?.visibility = View.GONE
        secondSpeakerLottie?.visibility = View.GONE
        thirdSpeakerLottie?.visibility = View.GONE
        fourthSpeakerLottie?.visibility = View.GONE
        val anchorList = entity?.anchorList
        anchorCount = anchorList?.size ?: 0
        // A null list and an empty list both hide all four avatars.
        when (anchorList?.size) {
            null, 0 -> {
                firstAvatar?.visibility = View.GONE
                secondAvatar?.visibility = View.GONE
                thirdAvatar?.visibility = View.GONE
                fourthAvatar?.visibility = View.GONE
            }
            // With a single anchor, only the first Lottie tag is set here.
            1 -> {
                firstSpeakerLottie?.tag = anchorList?.get(0)?.name
                firstAvatar?.visibility = View.VISIBLE
                secondAvatar?.visibility = View.GONE
                thirdAvatar?.visibility = View.GONE
                fourthAvatar?.visibility = View.GONE
                ImageLoader.loadImage(firstAvatar, anchorList?.get(0)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
            }
            2 -> {
                firstAvatar?.visibility = View.VISIBLE
                secondAvatar?.visibility = View.VISIBLE
                thirdAvatar?.visibility = View.GONE
                fourthAvatar?.visibility = View.GONE
                ImageLoader.loadImage(firstAvatar, anchorList?.get(0)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                ImageLoader.loadImage(secondAvatar, anchorList?.get(1)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                firstSpeakerLottie?.tag = anchorList?.get(0)?.name
                secondSpeakerLottie?.tag = anchorList?.get(1)?.name
            }
            3 -> {
                firstAvatar?.visibility = View.VISIBLE
                secondAvatar?.visibility = View.VISIBLE
                thirdAvatar?.visibility = View.VISIBLE
                fourthAvatar?.visibility = View.GONE
                ImageLoader.loadImage(firstAvatar, anchorList?.get(0)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                ImageLoader.loadImage(secondAvatar, anchorList?.get(1)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                ImageLoader.loadImage(thirdAvatar, anchorList?.get(2)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                firstSpeakerLottie?.tag = anchorList?.get(0)?.name
                secondSpeakerLottie?.tag = anchorList?.get(1)?.name
                thirdSpeakerLottie?.tag = anchorList?.get(2)?.name
            }
            else -> {
                // With more than four anchors only the first four are shown and tagged, while
                // anchorCount still holds the full size.
                firstAvatar?.visibility = View.VISIBLE
                secondAvatar?.visibility = View.VISIBLE
                thirdAvatar?.visibility = View.VISIBLE
                fourthAvatar?.visibility = View.VISIBLE
                ImageLoader.loadImage(firstAvatar, anchorList?.get(0)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                ImageLoader.loadImage(secondAvatar, anchorList?.get(1)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                ImageLoader.loadImage(thirdAvatar, anchorList?.get(2)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                ImageLoader.loadImage(fourthAvatar, anchorList?.get(3)?.avatarUrl, R.drawable.avatar_default, R.drawable.avatar_default, avatarSize, avatarSize, true)
                firstSpeakerLottie?.tag = anchorList?.get(0)?.name
                secondSpeakerLottie?.tag = anchorList?.get(1)?.name
                thirdSpeakerLottie?.tag = anchorList?.get(2)?.name
                fourthSpeakerLottie?.tag = anchorList?.get(3)?.name
            }
        }

        // Each scroll or programmatic offset change arrives here as a value from 0 down to minus
        // the bar's scroll range.
        appBar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                run {
                    startPlayFromPosition(verticalOffset)
                }
            }
        })
    }

    /**
     * Maps the offset to progress = |offset| / 60.dp. Example: an offset of -30.dp gives progress
     * 0.5, title alpha 0.5, size l.b(60) - 0.5·l.b(12), side margin 0.5·l.b(100) and bottom margin
     * 0.5·l.b(45).
     */
    private fun startPlayFromPosition(verticalOffset: Int) {
        val topHeight = 60.dp
        currentOffset = abs(verticalOffset)
        val progress = currentOffset.toFloat() / topHeight
        val avatarSize = l.b(context, 60.toFloat()) - l.b(context, 12.toFloat()) * progress
        val avatarMargin = l.b(context, 100.toFloat()) * progress
        val avatarMarginBottom = l.b(context, 45.toFloat()) * (1 - progress)
        // Over-scroll is allowed only at rest: fully expanded, or within one pixel of 60.dp
        // collapse.
        setOverScrollEnabled(progress == 0f || abs(currentOffset - topHeight) <= 1)
        titleView?.alpha = (1 - progress)
        // If the first avatar already has this width, nothing else is updated. Alpha and
        // over-scroll have been set above, so they still change on every call.
        if (firstAvatar?.layoutParams?.width == avatarSize.toInt()) {
            return
        }
        // Only the first avatar takes a left margin, and the last shown avatar takes the right
        // margin below, so progress pushes the row in from both ends.
        if (firstAvatar?.visibility == View.VISIBLE) {
            firstSpeakerLottie?.layoutParams?.width = avatarSize.toInt()
            firstSpeakerLottie?.layoutParams?.height = avatarSize.toInt()
            firstAvatar?.layoutParams?.width = avatarSize.toInt()
            firstAvatar?.layoutParams?.height = avatarSize.toInt()
            (firstAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = avatarMarginBottom.toInt()
            (firstAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = avatarMargin.toInt()
        }
        if (secondAvatar?.visibility == View.VISIBLE) {
            secondSpeakerLottie?.layoutParams?.width = avatarSize.toInt()
            secondSpeakerLottie?.layoutParams?.height = avatarSize.toInt()
            secondAvatar?.layoutParams?.width = avatarSize.toInt()
            secondAvatar?.layoutParams?.height = avatarSize.toInt()
            (secondAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = avatarMarginBottom.toInt()
        }

        if (thirdAvatar?.visibility == View.VISIBLE) {
            thirdSpeakerLottie?.layoutParams?.width = avatarSize.toInt()
            thirdSpeakerLottie?.layoutParams?.height = avatarSize.toInt()
            thirdAvatar?.layoutParams?.width = avatarSize.toInt()
            thirdAvatar?.layoutParams?.height = avatarSize.toInt()
            (thirdAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = avatarMarginBottom.toInt()
        }

        if (fourthAvatar?.visibility == View.VISIBLE) {
            fourthSpeakerLottie?.layoutParams?.width = avatarSize.toInt()
            fourthSpeakerLottie?.layoutParams?.height = avatarSize.toInt()
            fourthAvatar?.layoutParams?.width = avatarSize.toInt()
            fourthAvatar?.layoutParams?.height = avatarSize.toInt()
            (fourthAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = avatarMarginBottom.toInt()
        }

        // The right margin goes on the last visible avatar, found from anchorCount; counts above
        // three use the fourth.
        when (anchorCount) {
            0 -> {
            }
            1 -> {
                (firstAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = avatarMargin.toInt()
            }
            2 -> {
                (secondAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = avatarMargin.toInt()
            }
            3 -> {
                (thirdAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = avatarMargin.toInt()
            }
            else -> {
                (fourthAvatar?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = avatarMargin.toInt()
            }
        }
        // One layout request after all the params have been changed in place.
        firstAvatar?.requestLayout()
    }

    /**
     * When metadata changes to a lesson other than this page's, any running speaker animation is
     * cleared.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat) {
        super.onMetadataChanged(metadata)
        val lessonId = lessonEntity?.lessonId ?: ""
        if (!AudioController.isCurrentLesson(lessonId)) {
            hasMatchingModule()
        }
    }

    /**
     * Hides and cancels all four speaker animations; it is shared by the lesson-change,
     * playback-state and unmatched-speaker paths.
     */
    private fun hasMatchingModule() {
        firstSpeakerLottie?.visibility = View.GONE
        secondSpeakerLottie?.visibility = View.GONE
        thirdSpeakerLottie?.visibility = View.GONE
        fourthSpeakerLottie?.visibility = View.GONE
        firstSpeakerLottie?.cancelAnimation()
        secondSpeakerLottie?.cancelAnimation()
        thirdSpeakerLottie?.cancelAnimation()
        fourthSpeakerLottie?.cancelAnimation()
    }

    /**
     * Buffering, playing and connecting keep the current animation; paused, stopped, error and any
     * other state clear it.
     */
    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        super.onPlaybackStateChanged(state)
        if (state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_CONNECTING)) {
            return
        }
        hasMatchingModule()
    }

    /**
     * Shrinks by one pixel for each pixel of collapse and by the toolbar height (0 without a
     * toolbar), starting from the value l.b gives for 175.
     */
    override val bottomPadding: Int get() {
        return l.b(activity, 175.toFloat()).toInt() - currentOffset -
                (toolbar?.height ?: 0)
    }

    /**
     * Matches the playback position to a sentence and animates the Lottie view whose tag equals
     * that sentence's speaker, hiding the others. It does nothing for empty data, a null position
     * or a position of zero or less.
     */
    override fun onPlayProgressChanged(progress: Long?) {
        val adapter = this.adapter
        val data = adapter?.getData()
        if (data == null || data.isEmpty() || progress == null || progress <= 0) {
            return
        }

        val size = data.size
        // The loop does not stop at the first match. It returns early only when the matched
        // speaker's animation is already running.
        for (index in 0 until size) {
            val type = data[index]
            // Sentence window is (startTime, endTime]. Example: start 1000 and end 2000 match
            // progress 1001 through 2000, but not 1000. A missing endTime becomes -1, so that
            // sentence never matches.
            if (progress > (type.getSentence()?.startTime ?: -1) && progress <= (type.getSentence()?.endTime ?: -1)) {
                val speaker = type.getSentence()?.speaker
                // 按说话人匹配对应的动画
                when (speaker) {
                    // Branches are checked in order with equality, so if two tags hold the same
                    // name the earlier slot plays.
                    firstSpeakerLottie?.tag -> {
                        if (firstSpeakerLottie?.isAnimating == true) {
                            return
                        }
                        firstSpeakerLottie?.visibility = View.VISIBLE
                        firstSpeakerLottie?.playAnimation()
                        secondSpeakerLottie?.visibility = View.GONE
                        thirdSpeakerLottie?.visibility = View.GONE
                        fourthSpeakerLottie?.visibility = View.GONE
                        secondSpeakerLottie?.cancelAnimation()
                        thirdSpeakerLottie?.cancelAnimation()
                        fourthSpeakerLottie?.cancelAnimation()
                    }
                    secondSpeakerLottie?.tag -> {
                        if (secondSpeakerLottie?.isAnimating == true) {
                            return
                        }
                        secondSpeakerLottie?.visibility = View.VISIBLE
                        secondSpeakerLottie?.playAnimation()
                        firstSpeakerLottie?.visibility = View.GONE
                        thirdSpeakerLottie?.visibility = View.GONE
                        fourthSpeakerLottie?.visibility = View.GONE
                        firstSpeakerLottie?.cancelAnimation()
                        thirdSpeakerLottie?.cancelAnimation()
                        fourthSpeakerLottie?.cancelAnimation()
                    }
                    thirdSpeakerLottie?.tag -> {
                        if (thirdSpeakerLottie?.isAnimating == true) {
                            return
                        }
                        thirdSpeakerLottie?.visibility = View.VISIBLE
                        thirdSpeakerLottie?.playAnimation()
                        firstSpeakerLottie?.visibility = View.GONE
                        secondSpeakerLottie?.visibility = View.GONE
                        fourthSpeakerLottie?.visibility = View.GONE
                        firstSpeakerLottie?.cancelAnimation()
                        secondSpeakerLottie?.cancelAnimation()
                        fourthSpeakerLottie?.cancelAnimation()
                    }
                    fourthSpeakerLottie?.tag -> {
                        if (fourthSpeakerLottie?.isAnimating == true) {
                            return
                        }
                        fourthSpeakerLottie?.visibility = View.VISIBLE
                        fourthSpeakerLottie?.playAnimation()
                        firstSpeakerLottie?.visibility = View.GONE
                        secondSpeakerLottie?.visibility = View.GONE
                        thirdSpeakerLottie?.visibility = View.GONE
                        firstSpeakerLottie?.cancelAnimation()
                        secondSpeakerLottie?.cancelAnimation()
                        thirdSpeakerLottie?.cancelAnimation()
                    }
                    else -> {
                        // A speaker that matches no tag clears every animation.
                        firstSpeakerLottie?.visibility = View.GONE
                        secondSpeakerLottie?.visibility = View.GONE
                        thirdSpeakerLottie?.visibility = View.GONE
                        fourthSpeakerLottie?.visibility = View.GONE
                        firstSpeakerLottie?.cancelAnimation()
                        secondSpeakerLottie?.cancelAnimation()
                        thirdSpeakerLottie?.cancelAnimation()
                        fourthSpeakerLottie?.cancelAnimation()
                    }
                }
            }
        }
    }

    /**
     * Module type code this fragment reports to its base class.
     */
    override fun getModuleType() = 1

    /**
     * No top padding, in contrast to bottomPadding, which follows the collapse.
     */
    override val topPadding: Int
        get() = 0

}
