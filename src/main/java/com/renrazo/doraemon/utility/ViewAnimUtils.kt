package com.renrazo.doraemon.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * Small view animations of the login pages: a button fading in or out, and the shake that points
 * the user at the agreement box.
 */
object ViewAnimUtils {

    /** Fades the view in (alpha 0 to 1, 200 ms); the listener hears its start and end. */
    @JvmStatic
    fun createShowAnimator(view: View, listener: AnimatorListenerAdapter?): Animator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(200)
        listener?.let { animator.addListener(it) }
        return animator
    }

    /** Fades the view out (alpha 1 to 0, 200 ms); the listener hears its start and end. */
    @JvmStatic
    fun createHideAnimator(view: View, listener: AnimatorListenerAdapter?): Animator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(200)
        listener?.let { animator.addListener(it) }
        return animator
    }

    /** Shakes the view sideways (400 ms), to draw the eye to it. */
    @JvmStatic
    fun shakeAnimator(view: View): ObjectAnimator {
        val dx = 6.toPxF()
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -dx, dx, -dx, dx, 0f).setDuration(400)
    }

    /** The shake shown before the hint of the phone login page. */
    @JvmStatic
    fun createHintAnimator(view: View): ObjectAnimator = shakeAnimator(view)

    /** The shake shown before the tip of the password login page. */
    @JvmStatic
    fun createTipAnimator(view: View): ObjectAnimator = shakeAnimator(view)
}
