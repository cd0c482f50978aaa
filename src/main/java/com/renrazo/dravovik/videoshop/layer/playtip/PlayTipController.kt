/*
 * Manages a single tip overlay placed at the bottom left of its parent, and reacts to event codes
 * 122, 1000 and 1001 by showing the tip or moving it back to its default bottom offset. The view
 * is built lazily on the first read of tipView. showTip queues message 1 for 3000 ms later, and
 * handleMsg hides the tip when a message with what 1 arrives. Any repeated show restarts that
 * countdown.
 */
package com.renrazo.dravovik.videoshop.layer.playtip

import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.e.a.b_2
import java.util.Locale

class PlayTipController : b_2(), WeakHandler.IHandler {

    companion object

    /**
     * unsafeLazy waits to build the view until tipView is first read, whether from a() or from an
     * event.
     */
    private val tipViewLazy = unsafeLazy {
        OLPlayTipsLayerView(u())
    }

    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams?>> {
        // Returns no views if either argument is null, and otherwise exactly one pair of view and
        // params.
        return if (context == null || inflater == null) {
            emptyList()
        } else {
            // WRAP_CONTENT; the rules pin the tip to the parent's bottom and left
            // edges.
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            // Both offsets are converted by toPx. updateBottomMargin reuses the same 101, so every
            // reset returns the tip to this starting offset.
            params.bottomMargin = 101.toPx()
            params.leftMargin = 16.toPx()
            listOf(Pair(this.tipView, params))
        }
    }
    override fun b(): Int {
        return LayerTypes.instance.layerType9
    }

    private val triggerCodes=TriggerCodeList()

    /**
     * The same list instance is returned on each call.
     */
    override fun c(): ArrayList<Int>? = triggerCodes

    override fun a(videoEvent: i?): Boolean {
        // A null event gives a null code, which matches no branch, so it only goes on to the
        // superclass.
        when(videoEvent?.a()){

            1000->{
                this.updateBottomMargin()

            }
            1001->{
                this.updateBottomMargin()
            }
            122->{
                // Shows the last watched position as a tip
                with(this.x()){
                    val position=this.j()
                    // Only a positive value is formatted and shown. Zero or a negative value shows
                    // no tip.
                    if(position > 0){
                        this@PlayTipController.showTip(
                            String.format(
                                Locale.CHINA,
                                "上次观看至%s",
                                com.ss.android.videoshop.h.b_2.a(
                                    position
                                )
                            )
                        )

                    }
                }
            }
        }


        // Every event, handled here or not, is still passed to the superclass, and its result is
        // returned.
        return super.a(videoEvent)
    }

    // Event codes this layer listens to
    class TriggerCodeList internal constructor() : ArrayList<Int>() {
        init {
            add(122)
            add(1000)
            add(1001)

        }

    }

    private fun updateBottomMargin() {
        tipView.setBottomMarginAnimated(
            (101).toPx()
        )
    }
    private fun showTip(text: CharSequence) {
        // Removing any pending message 1 before queueing a new one restarts the countdown. A
        // second tip shown within three seconds therefore stays up a full 3000 ms after it
        // appears.
        n.removeMessages(1)
        n.sendEmptyMessageDelayed(1, 3000L)
        // Resets the margin before showing. While the view is still hidden this applies at once
        // instead of animating.
        updateBottomMargin()
        tipView.showText(text)
    }

    private fun hideTip() {
        // Clears any message 1 still queued so that no stale one remains after hiding.
        n.removeMessages(1)
        tipView.dismiss2()
    }

    override fun handleMsg(message: Message) {
        if (message.what == 1) {
            this.hideTip()
        }
    }


    private val tipView
        get() = this.tipViewLazy.value

}
