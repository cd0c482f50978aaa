package com.renrazo.dravovik.coursepackage.vip.tab.video

import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox

import bolts.Continuation
import bolts.Task

import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.dravovik.R

/**
 * Runs on the UI thread after LessonCheckCallable and styles one edit-mode row by its download
 * state.
 */
internal class CheckContinuation(
    private val checkBox: AppCompatCheckBox?,
    private val backgroundView: View?,
    private val holder: BaseViewHolder?
) : Continuation<Boolean, Void?> {

    private val boundPosition = holder?.layoutPosition

    /**
     * Implement this to define a continuation.
     *
     * @param task the previously completed task that the current task is chained off of.
     * @return an arbitrary return value.
     * @throws Exception If thrown, will cause the Task returned by
     * Task.continueWith(Continuation, Executor) to be faulted.
     */
    override fun then(task: Task<Boolean>): Void? {
        if (holder != null && holder.layoutPosition != boundPosition) return null
        val result: Boolean = task.result ?: return null
        checkBox?.isEnabled = !result
        backgroundView?.setBackgroundColor(ResourceUtils.getColor(if (result) R.color.px else R.color.or))
        // A downloaded lesson gets a disabled checkbox and loses its background click. Otherwise
        // the background is registered as a child click, so taps reach the adapter's child-click
        // listener.
        if (result) {
            backgroundView?.setOnClickListener(null)
        } else {
            holder?.addOnClickListener(R.id.uo)
        }
        return null
    }

}
