/*
 * Fans Animator callbacks out to a list of AnimatorListenerAdapter instances. Each override of the
 * combined adapter hands the animation to the matching dispatch extension, and that extension
 * calls the same callback on every listener in list order.
 */
package com.renrazo.common.dialog.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// Combines the listeners into one adapter that forwards every callback to each of them.
fun List<AnimatorListenerAdapter>.toAnimatorListenerAdapter() = object : AnimatorListenerAdapter() {
    // Calls go through the receiver list itself, not a copy, so listeners added to a mutable list
    // after this adapter is built are notified too.
    override fun onAnimationCancel(animation: Animator?) {
        dispatchAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator?) {
        dispatchAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator?) {
        dispatchAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator?) {
        dispatchAnimationStart(animation)
    }

    override fun onAnimationPause(animation: Animator?) {
        dispatchAnimationPause(animation)
    }

    override fun onAnimationResume(animation: Animator?) {
        dispatchAnimationResume(animation)
    }
}

/**
 * An empty list makes this do nothing; an exception thrown by one listener stops the listeners
 * after it from being called.
 */
fun List<AnimatorListenerAdapter>.dispatchAnimationCancel(animation: Animator?) {
    this.forEach {
        it.onAnimationCancel(animation)
    }
}

fun List<AnimatorListenerAdapter>.dispatchAnimationEnd(animation: Animator?) {
    this.forEach {
        it.onAnimationEnd(animation)
    }
}

fun List<AnimatorListenerAdapter>.dispatchAnimationRepeat(animation: Animator?) {
    this.forEach {
        it.onAnimationRepeat(animation)
    }
}

fun List<AnimatorListenerAdapter>.dispatchAnimationStart(animation: Animator?) {
    this.forEach {
        it.onAnimationStart(animation)
    }
}

fun List<AnimatorListenerAdapter>.dispatchAnimationPause(animation: Animator?) {
    this.forEach {
        it.onAnimationPause(animation)
    }
}

fun List<AnimatorListenerAdapter>.dispatchAnimationResume(animation: Animator?) {
    this.forEach {
        it.onAnimationResume(animation)
    }
}
