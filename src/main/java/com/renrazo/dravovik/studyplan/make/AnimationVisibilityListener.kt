/*
 * Makes a view visible the moment its animation starts, so it stays hidden until its delayed
 * entrance animation begins.
 */
package com.renrazo.dravovik.studyplan.make

import android.view.View
import android.view.animation.Animation

class AnimationVisibilityListener(private val view: View?) : Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        view?.setVisibility(View.VISIBLE)
    }
}
