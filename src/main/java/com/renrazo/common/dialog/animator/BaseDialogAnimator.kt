/*
 * Holds the background and panel views and the show and hide listeners that concrete dialog
 * animators read while building their animations. The views stay null until setViews or direct
 * assignment.
 */
package com.renrazo.common.dialog.animator

import android.animation.AnimatorListenerAdapter
import android.view.View

abstract class BaseDialogAnimator {

    @JvmField var backgroundView: View? = null
    @JvmField var panelView: View? = null

    @JvmField var showListener: AnimatorListenerAdapter? = null
    @JvmField var hideListener: AnimatorListenerAdapter? = null

    private val pendingListeners = mutableListOf<AnimatorListenerAdapter>()

    private val listeners = mutableListOf<AnimatorListenerAdapter>()

    fun setViews(backgroundView: View?, panelView:View?){
        this.backgroundView = backgroundView
        this.panelView = panelView
    }

    /**
     * Each call rebuilds hideListener over every listener added so far, replacing any hideListener
     * assigned directly; showListener is never touched.
     */
    fun addListener(listener: AnimatorListenerAdapter) {
        listeners.add(listener)
        hideListener = listeners.toAnimatorListenerAdapter()
    }

    abstract fun prepare()

    abstract fun show()

    abstract fun hide()

}
