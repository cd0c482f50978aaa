/*
 * Shows a HiddenTextItem below the avatar area, with its English text kept hidden after setEnText.
 * bindData only sets the avatar data. reset and showResult do nothing, and isAnswerCorrect always
 * returns false, so this item never counts as answered.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.HiddenTextItem

class MasterClassExerciseHiddenTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ExerciseItem {

    private val hiddenTextItem: HiddenTextItem = HiddenTextItem(context)

    init {
        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // Only a 12 top margin is set, converted to pixels by toPx.
        lp.setMargins(0, 12.toPx(), 0, 0)
        hiddenTextItem.layoutParams = lp
        addBottomView(hiddenTextItem)
    }

    override fun bindData(entity: ExerciseEntity?) {
        setAvatarData(AvatarDataMapper.getAvatarData(entity))
    }

    /**
     * The text is hidden again on every call, even if it was shown before.
     */
    fun setEnText(text: CharSequence) {
        hiddenTextItem.setEnText(text)
        hiddenTextItem.setEnTextVisible(false)
    }

    override fun reset() {

    }

    override fun showResult() {

    }

    override fun isAnswerCorrect(): Boolean {
        return false
    }

    override fun getView(): View {
        return this
    }
}
