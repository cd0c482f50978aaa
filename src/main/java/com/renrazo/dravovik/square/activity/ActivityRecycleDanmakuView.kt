/*
 * Shows marquee messages in a RecyclerView that scrolls on its own and ignores touch.
 * MarqueeAdapter reports Int.MAX_VALUE items whenever it has messages and maps each position back
 * onto the list with a modulo. DanmakuLayoutManage swaps in a smooth scroller that moves 120 times
 * slower than the default. The view itself starts a smooth scroll toward the last adapter
 * position. Scrolling starts on attach and stops on detach, and while attached it follows
 * SquareVisibleEvent events from the message bus. Most methods first call PatchProxy.proxy and,
 * when it reports the call as supported, return its result instead of running their own body.
 */
package com.renrazo.dravovik.square.activity

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg
import com.renrazo.dravovik.home.VisibilityState as SquareVisibleEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class ActivityRecycleDanmakuView : RecyclerView {

    /**
     * Each class here has its own changeQuickRedirect, and its methods pass that one to
     * PatchProxy.proxy.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Items come from messages, where null counts the same as an empty list; layoutType picks the
     * item layout.
     */
    class MarqueeAdapter(context: Context, messages: List<MarqueeMsg>?, layoutType: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Every getMessageAt call sets this to the wrapped index it last looked up, so it follows
         * binding order rather than what is on screen.
         */
        var currentPosition = 0
        private var layoutType = 1
        private var context: Context
        private var messages: List<MarqueeMsg>? = null
        /**
         * Chosen once when the adapter is built: 1 selects x6 and any other value selects
         * square_danmaku_item; nothing assigns it later.
         */
        private var layoutRes = if (layoutType == 1) {
            R.layout.x6
        } else {
            R.layout.square_danmaku_item // R.layout.ar is the challenge module's layout
        }
        private var inflater: LayoutInflater?

        init {
            this.context = context
            this.messages = messages
            this.layoutType = layoutType
            this.inflater = LayoutInflater.from(context)
        }

        /**
         * The cast holds because onCreateViewHolder hands out only BaseViewHolder instances.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItemAt(holder as BaseViewHolder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 60199)
            if (result.isSupported) {
                return result.result as BaseViewHolder
            }
            // attachToRoot is false because RecyclerView adds the item view to itself during
            // layout.
            val view = inflater?.inflate(layoutRes, parent, false)
            return BaseViewHolder(view)
        }

        fun bindItemAt(holder: BaseViewHolder, position: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 60203).isSupported) {
                return
            }
            // The position is first wrapped onto the message list, and then that message is drawn
            // into the holder.
            bindMessage(holder, getMessageAt(position))
        }

        // Endless marquee: positions wrap around the message list
        override fun getItemCount(): Int {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 60204)
            if (result.isSupported) {
                return result.result as Int
            }
            // Int.MAX_VALUE lets scrolling go on practically without end. A null or empty list
            // gives 0, so binding never reaches getMessageAt, whose modulo would then divide by
            // zero.
            return if (messages.isNullOrEmpty()) 0 else Int.MAX_VALUE
        }

        fun updateMessages(messages: List<MarqueeMsg>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(messages), this, changeQuickRedirect, false, 60202).isSupported) {
                return
            }
            this.messages = messages
            // The whole set is redrawn because the count can flip between 0 and Int.MAX_VALUE and
            // every position maps onto the new list.
            notifyDataSetChanged()
        }

        fun getMessageAt(position: Int): MarqueeMsg? {
            val result = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 60200)
            if (result.isSupported) {
                return result.result as MarqueeMsg?
            }
            // Example: with 3 messages, position 7 gives 7 % 3 = 1, the second message, and
            // positions 1, 4 and 7 all show it.
            currentPosition = position % (messages?.size ?: 0)
            return messages?.get(currentPosition)
        }

        fun bindMessage(holder: BaseViewHolder?, messageAt: MarqueeMsg?) {
            if (PatchProxy.proxy(arrayOf<Any?>(holder, messageAt), this, changeQuickRedirect, false, 60201).isSupported) {
                return
            }
            // These guards return without touching the views, so a recycled item keeps whatever it
            // showed before.
            if (holder == null) {
                return
            }
            val itemView = holder.itemView
            if (itemView == null || messageAt == null) {
                return
            }
            // Loads iconUrl into the ark image as an avatar with a 2.0f border in color i; this
            // step works whatever type the root view is.
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(itemView.findViewById<EZImageView>(R.id.ark))
                    .imageUrl(messageAt.iconUrl)
                    .asAvatar(true)
                    .borderParams(OLImageRequestBuilder.BorderParams(2.0f, R.color.i))
                    .build()
            )
            // If the item root is not a ShapeConstraintLayout, the safe calls skip the text and
            // colors, and only the icon is set.
            val layout = itemView as? ShapeConstraintLayout
            val textView = layout?.findViewById<TextView>(R.id.arl)
            textView?.text = messageAt.text
            // Both branches set the background and the text color, because a recycled holder would
            // otherwise keep the previous message's highlight.
            if (messageAt.needHighlight) {
                layout?.setSolidColor(getColor(R.color.r))
                textView?.setTextColor(getColor(R.color.i))
            } else {
                layout?.setSolidColor(getColor(R.color.ak))
                textView?.setTextColor(getColor(R.color.jo))
            }
        }
    }

    /**
     * A linear layout manager whose only change is that smooth scrolls use DanmakuSmoothScroller.
     */
    class DanmakuLayoutManage(context: Context, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(recyclerView, state, position), this, changeQuickRedirect, false, 60207).isSupported) {
                return
            }
            // A new scroller is made for each request; startSmoothScroll stops any smooth scroll
            // that is already running.
            val scroller: RecyclerView.SmoothScroller = DanmakuSmoothScroller(recyclerView.context, this)
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }

        private class DanmakuSmoothScroller(context: Context, private val danmakuLayoutManager: DanmakuLayoutManage) :
            LinearSmoothScroller(context) {

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                val result = PatchProxy.proxy(arrayOf<Any?>(targetPosition), this, changeQuickRedirect, false, 60206)
                if (result.isSupported) {
                    return result.result as PointF?
                }
                // The direction comes from the owning layout manager, so its orientation and
                // reverseLayout are honored.
                return danmakuLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            // Slows the scroll down so the marquee drifts
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val result = PatchProxy.proxy(arrayOf<Any?>(displayMetrics), this, changeQuickRedirect, false, 60205)
                if (result.isSupported) {
                    return result.result as Float
                }
                // Time per pixel is multiplied by 120, which makes the scroll 120 times slower. At
                // 480 dpi the library's 25 ms per 480 pixels (about 0.052 ms per pixel) becomes
                // 6.25 ms per pixel.
                return super.calculateSpeedPerPixel(displayMetrics) * 120.0f
            }
        }
    }


    /**
     * The shorter constructors delegate down to the three-argument one with a null attribute set
     * and style 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun scrollToLastItem() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 60208).isSupported) {
            return
        }

        val adapter = getAdapter()

        adapter?.let {
            val itemCount = it.getItemCount()

            // An adapter with no items, which means no messages, starts no scroll.
            if (itemCount <= 0) return

            // With the endless adapter this targets Int.MAX_VALUE - 1, so the slowed scroller
            // drifts on instead of reaching an end. Without a layout manager, RecyclerView does
            // not scroll.
            this.smoothScrollToPosition(itemCount - 1)

        }
    }


    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 60209).isSupported) {
            return
        }
        super.onAttachedToWindow()

        // Registration happens before the scroll starts, so visibility events arrive for as long
        // as the view is attached; onDetachedFromWindow undoes both.
        BusProvider.register(this)

        scrollToLastItem()

    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 60213).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
        // Ends the running smooth scroll so a detached view does not keep scrolling.
        stopScroll()
    }


    @Subscriber
    private fun onSquareVisibleEvent(
        squareVisibleEvent: SquareVisibleEvent
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(squareVisibleEvent), this, changeQuickRedirect, false, 60212).isSupported) {
            return
        }
        // Showing the square again restarts the drift toward the last item; hiding it halts
        // scrolling at the current offset.
        val visible = squareVisibleEvent.visible
        if (visible) {
            scrollToLastItem()
        } else {
            stopScroll()
        }
    }


    // Consumes all touches so the marquee cannot be scrolled by hand
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Because super is never called, child views never receive touch events either.
        return true
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Also claims every event for calls that reach it by some path other than
        // dispatchTouchEvent.
        return true
    }
}
