/*
 * Plays the icon-enter animation for the node at index once another map animation ends. When that
 * entry animation finishes, it rebuilds the map list and selects the same node.
 */
package com.renrazo.dravovik.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AnimationEndListener(private val activity: CourseMapActivity, private val index: Int) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 41117).isSupported) {
            return
        }
        // Everything in this callback runs after the entry animation. The nodes are cleared, the
        // adapter refreshed and the current index updated before selection, so selectNode receives
        // an entry from the refreshed data.
        activity.animateIconEnter(index) ActivityCallback@{
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 41116).isSupported) {
                return@ActivityCallback
            }
            activity.clearAllNodes()
            activity.adapter?.notifyDataSetChanged()
            activity.resetScrollState()
            activity.viewModel?.updateCurrentNodeIndex()
            val data = activity.adapter?.data
            // The range check skips selection when the refreshed list no longer holds index, for
            // example after the list shrinks.
            if (data?.indices?.contains(index) == true) {
                activity.selectNode(activity.adapter?.data?.get(index))
            }
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
