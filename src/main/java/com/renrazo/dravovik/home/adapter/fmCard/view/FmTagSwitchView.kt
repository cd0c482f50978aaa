/*
 * A ViewSwitcher that cycles through a list of tag strings, showing the next one every 2000 ms on
 * the main thread. setViewBuilder must run first: it stores the builder and then installs this
 * class as the factory, which creates the two child views. setDataList copies the strings and
 * calls showItem(0), which writes the text into the hidden child, switches to it and schedules
 * rotateTask. rotateTask advances currentIndex with wrap-around and calls showItem again, so each
 * shown item queues the next. Attaching to a window restarts the timer and detaching cancels it.
 */
package com.renrazo.dravovik.home.adapter.fmCard.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.dravovik.R
import java.util.concurrent.CopyOnWriteArrayList

class FmTagSwitchView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : ViewSwitcher(context, attr), ViewSwitcher.ViewFactory {

    companion object {

        val patchRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry point that rotateTask uses to reach the private showItem.
         */
        fun showItemAt(view: FmTagSwitchView, i: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(view, i), null, patchRedirect, true, 42102).isSupported) {
                return
            }
            view.showItem(i)
        }
    }

    /**
     * Stays -1 until the first item is shown; showItem resets any out-of-range index to 0.
     */
    var currentIndex = -1
    private var viewBuilder: (() -> View)? = null
    /**
     * Bound to the main looper, so rotateTask and the view changes it makes run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    var dataList: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    // Advances to the next tag in the list, wrapping around at the end
    private val rotateTask = object: Runnable {
        var patchRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 42090).isSupported) {
                return
            }
            // Returning here on an empty list avoids a modulo by zero below.
            if (dataList.size == 0) {
                return
            }
            // With 3 tags and index 2, the index becomes 3 and then 3 % 3 = 0, so rotation wraps
            // back to the first tag.
            currentIndex++
            currentIndex %= dataList.size
            showItemAt(this@FmTagSwitchView, currentIndex)
        }
    }

    override fun makeView(): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 42099)
        return if (result.isSupported) {
            result.result as View
        } else {
            // With no builder set, a plain View is returned, and setItemNewData later ignores it
            // because it is not an FmTagSwitchItemView.
            this.viewBuilder?.invoke() ?: View(this.context)
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 42091)
        return if (result.isSupported) {
            result.result as CharSequence
        } else {
            FmTagSwitchView::class.java.name
        }
    }

    fun setViewBuilder(buildView: () -> View) {
        if (PatchProxy.proxy(arrayOf<Any>(buildView), this, patchRedirect, false, 42100).isSupported) {
            return
        }
        // Stops the first child from playing the in-animation when it first appears.
        setAnimateFirstView(false)
        this.viewBuilder = buildView
        // This must come after viewBuilder is assigned, because setFactory calls makeView at once
        // to build the two children.
        setFactory(this)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.bj)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.bo)
    }

    fun setDataList(list: List<String>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, patchRedirect, false, 42094).isSupported) {
            return
        }

        // Kotlin != compares contents, so passing an equal list again keeps the current index and
        // the running timer.
        if (this.dataList != list) {
            this.dataList.clear()
            this.dataList.addAll(list)
            showItem(0)
        }
    }

    private fun showItem(index: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(index), this, patchRedirect, false, 42092).isSupported) {
            return
        }
        if (!autoPlayEnabled) {
            return
        }
        if (dataList.isEmpty()) {
            return
        }
        this.currentIndex = index
        // An index of 5 with 3 tags, or any negative index, restarts at 0.
        if (currentIndex >= dataList.size || currentIndex < 0 ) {
            currentIndex = 0
        }
        setItemNewData(dataList[currentIndex])
        // Every shown item schedules the next rotation, which keeps the loop going.
        scheduleNext()
    }

    // Restarts the 2 second timer for the next rotation
    private fun scheduleNext() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 42096).isSupported) {
            return
        }
        // Clearing all pending callbacks leaves only one rotation queued, so repeated calls do not
        // speed up the cycle.
        this.handler.removeCallbacksAndMessages(null)
        this.handler.postDelayed(this.rotateTask, 2000L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The index is not reset here, so rotation resumes from the current tag.
        if (autoPlayEnabled && dataList.isNotEmpty()) {
            scheduleNext()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the pending rotation so it does not fire while the view is detached.
        this.handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun setItemNewData(data: String) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, patchRedirect, false, 42095).isSupported) {
            return
        }

        // nextView is the hidden child; its text is set first and showNext then animates it in. If
        // it is not an item view, nothing is shown, but the timer is still rescheduled.
        nextView?.run {
            if (this is FmTagSwitchItemView && data != null) {
                this.setText(data)
                showNext()
            }
        }
    }

    private var autoPlayEnabled = true
}
