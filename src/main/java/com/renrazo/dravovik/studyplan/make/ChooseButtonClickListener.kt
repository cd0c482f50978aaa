/*
 * Handles a tap on one interest button by asking the owning fragment to add or remove its label.
 * Only when the fragment accepts does it flip the button's selected state and restyle it; a
 * refusal shows a toast instead.
 */
package com.renrazo.dravovik.studyplan.make

import android.graphics.Color
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.renrazo.base.widget.shape.ShapeButton
import com.renrazo.dravovik.R
import com.renrazo.doraemon.utility.toast

class ChooseButtonClickListener(
        private val button: ShapeButton,
        private val fragment: StudyPlanInterestChooseFragment,
        private val list: List<*>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        val selectLabel = button.text.toString()
        // The second argument is the state the button is about to take. toggleLabel returns false
        // only when this would add a label past the limit of three.
        if(fragment.toggleLabel(selectLabel, !button.isSelected)){
            button.isSelected = !button.isSelected

                // If the fragment has no context, the selection still flips but the colours stay
                // as they were.
                fragment.context?.resources?.run {
                    if(button.isSelected){
                        button.updateAppearance(Color.parseColor("#2600D399"))
                        button.setTextColor(getColor(R.color.g500))
                    }else{
                        button.updateAppearance(getColor(R.color.n100))
                        button.setTextColor(getColor(R.color.n400))
                    }

                }

        }else{
            val topText = fragment.interestPresenter().getEntity?.selectTooManyText ?: "只能选1-3个兴趣哦"
            topText.toast()
        }
    }
}
