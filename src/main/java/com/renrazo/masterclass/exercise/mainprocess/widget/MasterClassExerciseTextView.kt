/*
 * Shows one highlighted text item below the avatar row, with avatar data taken from the bound
 * exercise. Text arrives only through setGuideText or setStemText, and both write into the same
 * text item, so whichever is called last with non-empty text is what shows. The view reports
 * itself as not interactive, and its hide and clear hooks do nothing.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.masterclass.exercise.mainprocess.model.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.TextItem

import java.util.HashMap

class MasterClassExerciseTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr),
    ExerciseItem {

    private val textItem: TextItem = TextItem(context)
    private var viewCache: HashMap<Int, View>? = null

    init {
        // WRAP_CONTENT on both sides, so the text item is only as wide as its text, 12 dp
        // below the view above it.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 12.toPx(), 0, 0)
        textItem.layoutParams = layoutParams
        addBottomView(textItem)
    }

    override fun getView(): View {
        return this
    }

    fun setGuideText(text: String?) {
        // Null or empty text returns early, leaving any earlier text in place rather than clearing
        // it.
        if (text.isNullOrEmpty()) {
            return
        }
        textItem.setTextWithHighlight(text)
    }

    fun setStemText(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        textItem.setTextWithHighlight(text)
    }


    override fun bindExercise(entity: ExerciseEntity?) {
        // A null entity keeps the avatar data from the previous bind.
        if (entity == null) return
        setAvatarData(AvatarDataMapper.getAvatarData(entity))
    }

    override fun isInteractive(): Boolean {
        return false
    }

    override fun onHidden() {

    }

    override fun onClear() {
    }

    override fun findCachedView(id: Int): View? {
        // This is the same lazy id-to-view cache used by the other exercise views: a null result
        // is stored and then looked up again on the next call.
        if (viewCache == null) viewCache = HashMap()

        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }

        return view
    }

}
