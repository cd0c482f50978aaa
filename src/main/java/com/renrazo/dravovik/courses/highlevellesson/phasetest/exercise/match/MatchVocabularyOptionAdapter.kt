/*
 * Renders matching-exercise options: each row's text view is filled from a MatchItemEntity and
 * registered for child clicks. The companion's bindOption does the binding, so it also works on a
 * bare TextView. It truncates the text, applies color, background and enabled state with
 * MatchExerciseHelper fallbacks, and plays a one-time press animation when the item's animate flag
 * is set.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.match

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.doraemon.utility.addClickScale
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.MatchItemEntity
import com.ss.android.common.animation.Easing

/**
 * 选项适配器
 */
class MatchVocabularyOptionAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ig) {

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        // A null item passes the cast, but an item of any other type throws ClassCastException.
        bindOption(holder, item as MatchItemEntity?)
    }

    /**
     * 绑定文本
     */
    fun bindOption(holder: BaseViewHolder?, item: MatchItemEntity?) {
        OptionBinder.bindOption(holder?.getView(R.id.a73), item)
        holder?.addOnClickListener(R.id.a73)
    }

    companion object OptionBinder {

        fun bindOption(view: TextView?, item: MatchItemEntity?) {
            var text = item?.text ?: ""
            // Keeps only the first 16 characters: a 20-character text shows characters 0 to 15.
            // Null text becomes empty.
            if (text.length > 16) {
                text = text.substring(0, 16)
            }
            view?.text = text
            view?.setTextColor(item?.textColor ?: MatchExerciseHelper.normalColor)
            view?.setBackgroundResource(
                item?.textBackground ?: MatchExerciseHelper.correctDrawableRes
            )
            view?.isEnabled = item?.clickable ?: true
            // 动画只播放一次，播放后清除标记
            if (item?.animate == true) {
                // The flag is cleared before animating, so a later rebind of the same item, for
                // example during scrolling, does not replay the press.
                item.animate = false
                animatePress(view)
                view?.addClickScale()
            }
        }

        private fun animatePress(view: View?) {
            val anim = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 1F, 0.95F, 1F),
                PropertyValuesHolder.ofFloat("scaleY", 1F, 0.95F, 1F)
            )
            anim.duration = 120L
            anim.interpolator = Easing(0.48, 0.04, 0.52, 0.96)
            anim.start()
        }

    }

}
