/*
 * Shows a horizontal strip of overlapping circular avatars that moves one place left every 2500 ms
 * and cycles through the given URLs. setData pads the list and builds one image view per avatar,
 * plus one hidden spare view. A runnable posted through a WeakHandler then calls scrollToNext,
 * which reuses the leftmost view as the new spare and slides the other views left. Attach, detach
 * and VisibilityState bus events call start and pause to toggle the running flag, and steps are
 * scheduled only while running is true.
 */
package com.renrazo.dravovik.activity.challenge

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.activity.VisibilityState
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class AvatarMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    WeakHandler.IHandler {

    companion object {
        private const val TAG = "square_jdoe_AvatarMarqueeView"
    }

    private var imageOptions: OLImageRequestBuilder.BorderParams? = null

    /**
     * Holds this view weakly and is used only to post and cancel nextRunnable; each
     * removeCallbacksAndMessages(null) call drops any pending step.
     */
    private val handler = WeakHandler(this)
    @JvmField
    var avatars = mutableListOf<String>()
    /**
     * Last list passed to setData, compared by content so that an identical list neither rebuilds
     * nor restarts the strip.
     */
    private var previousAvatars: List<String>? = null
    private var avatarViews = mutableListOf<EZImageView>()
    /**
     * Index in avatars of the avatar loaded into the hidden spare view; refreshViews sets it to 0
     * and getNextAvatarIndex advances it modulo avatarCount.
     */
    private var currentIndex = -1
    private var running = false
    /**
     * Number of visible slots; the starting value of -1 makes the first refreshViews take the
     * rebuild branch, even for an empty list.
     */
    private var avatarCount = -1
    private var avatarSize = 24.toPx()

    private val borderWidth = 2f
    /**
     * Smaller than the default avatarSize of 24.toPx(), so neighbouring avatars overlap and later
     * children are drawn on top of earlier ones.
     */
    private val spacing = 18.toPx()
    private val intervalMillis = 2500L
    private val animDuration = 360L

    private val minCount = 3

    override fun onDetachedFromWindow() {
        ALog.d(TAG, "this:${hashCode()},onDetachedFromWindow")
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
        pause()
    }

    override fun onAttachedToWindow() {
        ALog.d(TAG, "this:${hashCode()},onAttachedToWindow start")
        super.onAttachedToWindow()
        BusProvider.register(this)
        start()
    }

    @Subscriber
    private fun onSquareVisibleEvent(event: VisibilityState) {
        if (event.isVisible) {
            ALog.d(TAG, "this:${hashCode()}，onSquareVisibleEvent tab vis && fra vis start")
            start()
        } else {
            ALog.d(TAG, "this:${hashCode()}，onSquareVisibleEvent tab novis pause")
            pause()
        }
    }

    /**
     * Property initializers and init blocks run in source order, so handler already exists here
     * but nextRunnable does not yet; reset must not touch it.
     */
    init {
        reset()
    }

    private fun reset() {
        ALog.d(TAG, "init")
        removeAllViews()
        avatarViews.clear()
        handler.removeCallbacksAndMessages(null)
        avatars.clear()
        currentIndex = -1
        avatarCount = -1
    }

    fun setData(
        avatarUrls: Array<String>? = null,
        borderParams: OLImageRequestBuilder.BorderParams? = null,
        size: Int = 24.toPx()
    ) {
        val list = avatarUrls?.toList()
        imageOptions = borderParams
        avatarSize = size
        // The border and size above are stored even when the list is unchanged, but they reach the
        // views only on later loads. A first call with null matches the initial null and returns
        // here.
        if (list == previousAvatars) {
            return
        }
        previousAvatars = list
        ALog.d(TAG, "setNewData diff")
        avatars.clear()
        // Example: one URL gives the range 0..1, which adds two empty strings for three slots;
        // with five URLs the range 0..-3 is empty and nothing is added. A null list leaves avatars
        // empty.
        list?.let {
            avatars.addAll(it)
            // pad with empty entries so at least minCount avatars are shown
            for (i in 0..(minCount - avatars.size) - 1) {
                avatars.add("")
            }
        }
        refreshViews()
    }

    private fun refreshViews() {
        // Restarting at 0 and cancelling any pending step gives new data a full interval;
        // scheduleNext posts nothing while paused.
        currentIndex = 0
        handler.removeCallbacksAndMessages(null)
        scheduleNext()
        // With the same count, the existing views are reused in their current list order. Index i
        // is reloaded with avatars[i], and the spare at index avatarCount gets avatars[0], the
        // avatar that wraps in on the next step.
        if (avatarCount == avatars.size) {
            ALog.d(TAG, "initView same size")
            avatars.forEachIndexed { index, avatar ->
                ALog.a(TAG, "index:$index,avatar:$avatar")
                loadAvatar(avatarViews.getOrNull(index), avatar)
            }
            avatarViews.getOrNull(avatarCount)?.let {
                ALog.a(TAG, "index:$avatarCount,avatar:${avatars.getOrNull(0)}")
                loadAvatar(it, avatars.getOrNull(0))
                it.visibility = View.GONE
            }
        } else {
            ALog.d(TAG, "initView diff size")
            avatarCount = avatars.size
            removeAllViews()
            avatarViews.clear()
            avatars.forEachIndexed { index, avatar ->
                ALog.a(TAG, "index:$index,avatar:$avatar")
                avatarViews.add(createAvatarView(index, avatar))
            }
            // one extra hidden view that is recycled as the next avatar
            ALog.a(TAG, "index:$avatarCount,avatar:${avatars.getOrNull(0)}")
            // The spare sits at translationX spacing * size, one slot to the right of the last
            // visible avatar.
            avatarViews.add(createAvatarView(avatars.size, avatars.getOrNull(0), View.GONE))
        }
    }

    private fun createAvatarView(position: Int, url: String?, initialVisibility: Int = View.VISIBLE): EZImageView {

        val view = EZImageView(context).apply {
            translationX = (spacing * position).toFloat()
            visibility = initialVisibility
        }
        addView(view, LayoutParams(avatarSize, avatarSize))
        loadAvatar(view, url)
        return view
    }

    /**
     * A null or empty url loads the R.drawable.wa placeholder, and any other value loads the url.
     * Both are circular and use imageOptions, or a default border of width 2 with R.color.q when
     * none was given.
     */
    private fun loadAvatar(view: EZImageView?, url: String?) {
        view?.let {
            if (url.isNullOrEmpty()) {
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(it).imageResId(R.drawable.wa).asCircle(true)
                        .borderParams(
                            imageOptions ?: OLImageRequestBuilder.BorderParams(
                                borderWidth,
                                R.color.q
                            )
                        ).build()
                )
            } else {
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(it).imageUrl(url).asCircle(true).borderParams(
                        imageOptions
                            ?: OLImageRequestBuilder.BorderParams(borderWidth, R.color.q)
                    ).build()
                )
            }
        }

    }

    private fun pause() {
        ALog.d(TAG, "this:${hashCode()},pause")
        handler.removeCallbacksAndMessages(null)
        running = false
    }

    fun start() {
        ALog.d(TAG, "this:${hashCode()},start")
        // Cancelling first stops repeated start calls from attach and visibility events from
        // posting more than one pending step.
        handler.removeCallbacksAndMessages(null)
        running = true
        scheduleNext()
    }

    private fun scheduleNext() {
        if (running) {
            handler.postDelayed(nextRunnable, intervalMillis)
        }
    }

    private fun scrollToNext() {
        // Trace with A,B,C: views v0..v2 show A,B,C and the spare v3 holds A. v0 is removed, moved
        // to the end of the child order, hidden and loaded with B, and the list becomes
        // v1,v2,v3,v0. bringToFront keeps drawing order equal to left-to-right order.
        val firstView = avatarViews.removeAt(0)
        firstView.bringToFront()
        firstView.visibility = View.GONE
        val avatar = avatars.getOrNull(getNextAvatarIndex())
        if (avatar.isNullOrEmpty()) {
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(firstView).imageResId(R.drawable.wa).asCircle(true)
                    .borderParams(
                        imageOptions
                            ?: OLImageRequestBuilder.BorderParams(borderWidth, R.color.q)
                    ).build()
            )
        } else {
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(firstView).imageUrl(avatar)
                    .asCircle(true)
                    .borderParams(
                        imageOptions
                            ?: OLImageRequestBuilder.BorderParams(
                                borderWidth,
                                R.color.q
                            )
                    )
                    .build()
            )
        }

        avatarViews.add(firstView)
        ALog.a(TAG, "index:$avatarCount,avatar:$avatar")
        // Each of the first avatarCount views slides from slot i+1 to slot i. Fixed start values
        // make the recycled spare's old translationX irrelevant. The strip then shows B,C,A, with
        // v0 hidden as the next spare.
        repeat(avatarCount) {
            val itemView = avatarViews[it]
            itemView.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(
                itemView, "translationX",
                spacing.toFloat() * (it + 1), spacing.toFloat() * it
            )
            animator.duration = animDuration
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }
        // The newly revealed rightmost view also fades in from fully transparent.
        ObjectAnimator.ofFloat(avatarViews[avatarCount - 1], "alpha", 0f, 1f).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private val nextRunnable = object : Runnable {
        override fun run() {
            // An empty list ends the loop, and nothing is rescheduled until start or setData posts
            // again.
            if (avatars.isEmpty()) {
                return
            }
            ALog.a(TAG, "this:${this@AvatarMarqueeView.hashCode()}，nextRunnable")
            scrollToNext()
            scheduleNext()
        }
    }

    /**
     * Required by WeakHandler.IHandler; this view sends no messages and only posts nextRunnable.
     */
    override fun handleMsg(msg: Message?) {
    }

    private fun getNextAvatarIndex(): Int {
        // Example with avatarCount 3: 0 becomes 1, then 2, then 0, so the spare is loaded with
        // each avatar in turn.
        currentIndex++
        currentIndex %= avatarCount
        ALog.a(TAG, "this:${hashCode()}，avatarIndex$currentIndex")
        return currentIndex
    }


}
