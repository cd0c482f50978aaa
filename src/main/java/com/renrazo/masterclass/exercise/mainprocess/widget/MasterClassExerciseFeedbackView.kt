/*
 * A feedback view that puts an avatar header above two alternative bottom items, a highlighted
 * text line and an encouragement display. Both items start hidden. Each setter then shows its own
 * item and hides the other, so at most one is visible after any call. bindData only refreshes the
 * avatar. The text or encouragement content has to be supplied separately through setTextData or
 * showEncourage. Because the items are created once and reused, later calls overwrite earlier
 * content.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.masterclass.exercise.mainprocess.model.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.EncourageItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.TextItem

class MasterClassExerciseFeedbackView @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ExerciseItem {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both items are created once per view and reused for every feedback shown.
     */
    private var textItem = TextItem(context)
    private var encourageItem = EncourageItem(context)

    init {
        textItem.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 12.toPx(), 0, 0)
            }
        }
        // Addition order fixes the stacking: the text sits above the encouragement item, and only
        // the text gets the 12 dp top margin.
        addBottomView(textItem)
        addBottomView(encourageItem)
        // Nothing shows below the avatar until one of the setters runs.
        textItem.visible(false)
        encourageItem.visible(false)
    }

    override fun bindData(entity: ExerciseEntity?) {
        if (PatchProxy.proxy(arrayOf(entity), this, changeQuickRedirect, false, 51005).isSupported) {
            return
        }

        // Unlike the audio view, there is no null check here, so a null entity goes straight to
        // the mapper.
        setAvatarData(AvatarDataMapper.toAvatarData(entity))
    }

    override fun getView(): View = this

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun isPlaying(): Boolean {
        return false
    }

    fun setTextData(tv: String) {
        if (PatchProxy.proxy(arrayOf(tv), this, changeQuickRedirect, false, 51010).isSupported) {
            return
        }

        // The text is set before the item is made visible, so it never appears with stale content.
        textItem.setTextWithHighlight(tv)
        textItem.visible(true)
        encourageItem.visible(false)
    }

    fun showEncourage(feedbackTv: String, type: Int) {
        if (PatchProxy.proxy(arrayOf(feedbackTv, type), this, changeQuickRedirect, false, 51007).isSupported) {
            return
        }

        // Both feedbackTv and type are forwarded unchanged. This view does not interpret type, so
        // its meaning is decided by EncourageItem.
        encourageItem.showEncourage(feedbackTv, type)
        encourageItem.visible(true)
        // Hiding the text keeps the two bottom items mutually exclusive.
        textItem.visible(false)
    }
}
