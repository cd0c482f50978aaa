/*
 * A FrameLayout that shows a row of circular avatars and, while attached to a window, rotates them
 * every intervalMillis by moving the first avatar to the end with slide and fade animations.
 * setNewData pads the URLs to at least visibleCount entries, and refreshViews either reloads
 * images into the existing views or rebuilds them. Timing goes through one handler: start and
 * scheduleNext post nextRunnable, each run calls rotate and then re-posts itself, and stop clears
 * the queue. The order of avatarViews is the display order, and view i sits at translationX i *
 * itemStep.
 */
package com.renrazo.dravovik.coursetab.newcourse.hotcourse

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.graphics.Bitmap

import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.imageloader.ImageResultCallback as ImageLoadListener
import com.renrazo.dravovik.R
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider

class UserIconMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WeakHandler.IHandler {
    /**
     * Every delayed rotation is posted here, so removeCallbacksAndMessages(null) cancels any
     * pending step.
     */
    private val handler = WeakHandler(this)

    /**
     * Padded copy of the last data, mutated in place by setNewData and reset; one entry per view.
     */
    var avatarUrls: MutableList<String> = mutableListOf()
    /**
     * Slot order: element 0 is leftmost, and rotate moves the head to the tail on each step.
     */
    private var avatarViews: MutableList<EZImageView> = mutableListOf()

    /**
     * Unpadded list from the previous setNewData call, compared by list equality so identical data
     * does not restart the carousel.
     */
    private var lastData : List<String>? = null

    //当前position
    private var index = -1
    //取值数目
    private var count = -1
    //头像宽高
    private val avatarSize = 20.toPx()
    /**
     * Used only as the first BorderParams argument in loadAvatar, not by any animation.
     */
    private val interpolatorFactor : Float = 2f
    //item之间的间距
    private val itemStep = 17.toPx()
    //轮播间隔
    private val intervalMillis = 2500L
    //单次动画时长
    private val durationMillis = 360L
    //屏幕内可见item数
    private val visibleCount = 3
    /**
     * Gate for scheduleNext: only start sets it and stop clears it, so nothing is posted while
     * detached.
     */
    private var running = false

    /**
     * On failure the view gets the ahg drawable as its background; nothing else is done with the
     * bitmap.
     */
    class AvatarLoadCallback(private val url: String, private val view: EZImageView): ImageLoadListener{
        override fun onLoadFailed(e: Throwable?) {
            view.setBackgroundResource(R.drawable.ahg)
        }

        override fun onBitmapLoaded(bitmap: Bitmap?) {
            print(url)
        }
    }

    init {
        reset()
    }

    /**
     * Stopping here drops any queued rotation once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        ALog.d(TAG, "this:${hashCode()},onDetachedFromWindow")
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
        stop()
    }

    /**
     * The first rotation fires one intervalMillis after attach, not immediately.
     */
    override fun onAttachedToWindow() {
        ALog.d(TAG, "this:${hashCode()},onAttachedToWindow start")
        super.onAttachedToWindow()
        BusProvider.register(this)
        start()
    }

    private fun reset(){
        ALog.d(TAG, "init")
        removeAllViews()
        avatarViews.clear()
        handler.removeCallbacksAndMessages(null)
        avatarUrls.clear()
        index = -1
        count = -1
    }

    /**
     * 传入数据, diff有两种情况:数量不一致, 或数量一致, 内容不一致
     */
    fun setNewData(newAvatarArray: Array<String>?) {
        val newAvatarList = newAvatarArray?.toList()
        // Equal content in a new array counts as unchanged; two nulls in a row also return early.
        if (newAvatarList == lastData) {
            return
        }
        lastData = newAvatarList
        //数量或头像url不同, diff前情下需要重新刷新头像view
        ALog.d(TAG, "setNewData diff")
        avatarUrls.clear()
        newAvatarList?.let {
            avatarUrls.addAll(it)
            // Example: one URL gives emptySize 2, so two "" entries make the size 3; with five
            // URLs emptySize is negative and nothing is added.
            val emptySize = visibleCount - avatarUrls.size
            for (i in 0 until emptySize) {
                avatarUrls.add("")
            }
        }
        // Runs even when null was passed, in which case count becomes 0 and every view is removed.
        refreshViews()
    }

    private fun refreshViews() {
        //1.重置
        index = 0
        // Pending steps are cleared before rescheduling so the delay restarts from now;
        // scheduleNext posts only while running.
        handler.removeCallbacksAndMessages(null)
        scheduleNext()
        //2.创建与赋值view
        if (count == avatarUrls.size) {
            // Same count: views are reused by their current, possibly rotated, order and only the
            // images are reloaded.
            avatarUrls.forEachIndexed { index, s ->
                loadAvatar(avatarViews.getOrNull(index), s)
            }
        } else {
            //数量与上次不同
            count = avatarUrls.size
            // Count changed: all child views are discarded and recreated at their starting
            // offsets.
            this.removeAllViews()
            this.avatarViews.clear()
            avatarUrls.forEachIndexed { index, s ->
                this.avatarViews.add(createAvatarView(index, s))
            }
        }
    }

    private fun createAvatarView(index: Int, s: String?, visibility : Int = View.VISIBLE): EZImageView {
        val view = EZImageView(this.context)
        // Example: index 2 is placed two item steps from the left edge.
        view.translationX = (index * itemStep).toFloat()
        // The slot just past the visible ones starts INVISIBLE; the visibility argument applies to
        // every other slot.
        if (index == visibleCount) {
            view.visibility = View.INVISIBLE
        } else
            view.visibility = visibility

        //添加
        val layoutParams = FrameLayout.LayoutParams(
            avatarSize,
            avatarSize
        )
        this.addView(view, layoutParams)
        loadAvatar(view, s)
        return view
    }

    private fun loadAvatar(view: EZImageView?, s: String?) {
        //3.load
        view?.let {
            // A null or empty URL, including the padding entries, shows the local ahg drawable
            // instead of a network request.
            if (s == null || s.isEmpty()) {
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(it).imageResId(
                        R.drawable.ahg
                    )
                        .asCircle(true).borderParams(
                            OLImageRequestBuilder.BorderParams(
                                interpolatorFactor,
                                R.color.white
                            )
                        ).build()
                )
            } else {
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(it).listener(ImageLoaderUtils.CallbackDisplayAdapter(AvatarLoadCallback(s, it)))
                        .imageUrl(s).asCircle(true).borderParams(
                            OLImageRequestBuilder.BorderParams(
                                interpolatorFactor,
                                R.color.white
                            )
                        ).build()
                )
            }
        }
    }

    private fun stop() {
        handler.removeCallbacksAndMessages(null)
        running = false
    }

    fun start() {
        // Clearing first keeps repeated start calls from queueing two rotations.
        handler.removeCallbacksAndMessages(null)
        running = true
        scheduleNext()
    }

    private fun scheduleNext() {
        if (running) {
            handler.postDelayed(nextRunnable, intervalMillis)
        }
    }

    private fun rotate() {
        // bringToFront puts the removed view last in drawing order, and GONE hides it while it
        // moves to the tail.
        val firstView = avatarViews.removeAt(0)
        firstView.bringToFront()
        firstView.visibility = View.GONE
        avatarViews.add(firstView)

        // Slides every view except the new tail one step left. Example with count 5: [A,B,C,D,E]
        // becomes [B,C,D,E,A]; D at i=2 fades in, E at i=3 is set transparent, and A stays GONE
        // until later rotations bring it into this loop's range.
        for (i in 0 until count - 1) {
            val view = avatarViews.get(i)
            view.visibility = View.VISIBLE
            if (i == visibleCount - 1) {
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                    duration = durationMillis
                    interpolator = AccelerateInterpolator(2f)
                }.start()
            }
            if (i == visibleCount) {
                view?.alpha = 0f
            }
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                (itemStep * (i + 1)).toFloat(),
                (itemStep * i).toFloat()
            ).apply {
                duration = durationMillis
                interpolator = AccelerateDecelerateInterpolator()
            }.start()
        }

        // Animates the moved view's alpha back to 1 while it is still GONE, so it is opaque once
        // it becomes visible again.
        ObjectAnimator.ofFloat(avatarViews[count - 1], "alpha", 0f, 1f).apply {
            duration = durationMillis
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    private val nextRunnable = Runnable {
        // Returns without re-posting, so the loop stays idle until refreshViews or start schedules
        // it again.
        if (avatarUrls.isEmpty()) {
            return@Runnable
        }
        ALog.a(TAG, "this:${this@UserIconMarqueeView.hashCode()}，nextRunnable")
        rotate()
        scheduleNext()
    }

    /**
     * Required by WeakHandler.IHandler; this view schedules work with posted runnables, not
     * messages.
     */
    override fun handleMsg(msg: Message?) {

    }

    companion object{
        const val TAG = "new_course_tab_AvatarMarqueeView"
    }
}
