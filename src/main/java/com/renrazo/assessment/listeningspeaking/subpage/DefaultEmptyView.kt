/*
 * A sub-page with an empty content binder, type 0 and no interaction, built on layout nn. Its
 * attachObservers override registers nothing, so it never follows the lifecycle, and its close
 * icon gets no handler.
 */
package com.renrazo.assessment.listeningspeaking.subpage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.renrazo.dravovik.R

class DefaultEmptyView(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, lifecycle: Lifecycle) :
        BaseExerciseSubPageView(context, attrs, defStyleAttr, lifecycle) {

    override val containerViewId: Int = R.layout.nn

    override fun bindContentView(containerView: View?) {
    }

    override val subPageType: Int = 0

    override fun attachObservers() {

    }

    override fun isInteractive(): Boolean {
        return false
    }
}
