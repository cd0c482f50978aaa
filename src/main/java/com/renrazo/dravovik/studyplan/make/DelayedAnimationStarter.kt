/*
 * A Runnable posted with a delay that starts the animation on the view only if the fragment is
 * still visible to the user.
 */
package com.renrazo.dravovik.studyplan.make

import android.view.View
import android.view.animation.Animation

class DelayedAnimationStarter(
    private val view: View?,
    private val animation: Animation?,
    private val fragment: StudyPlanConfirmFragment,
    private val list: List<Long>) : Runnable {
    override fun run() {
        if (StudyPlanConfirmFragment.isFragmentVisible(fragment)) {
            view?.startAnimation(animation)
        }
    }

}
