package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.editword

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity

/**
 * Renders one row per FillBlankItemEntity. Rows with hasShape become text inputs; the others show
 * fixed text.
 */
class EditWordsViewAdapter(options: MutableList<FillBlankItemEntity>) : BaseQuickAdapter<FillBlankItemEntity, BaseViewHolder>(R.layout.q4, options) {
    private val editTexts = mutableListOf<EditText>()
    var listener: TextChangeListener? = null

    /**
     * The watcher carries no field data, so the listener has to re-read every input itself.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener?.onInputChanged()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        }
    }

    override fun convert(helper: BaseViewHolder?, item: FillBlankItemEntity?) {
        bindItem(helper, item)
    }

    /**
     * A null holder or item skips every step that needs it, and no exception is thrown.
     */
    fun bindItem(helper: BaseViewHolder?, item: FillBlankItemEntity?) {
        val containerLayout = helper?.itemView as? ShapeConstraintLayout
        val editText = helper?.getView<EditText>(R.id.a2b)
        val textView = helper?.getView<TextView>(R.id.a2d)
        val containerLayoutParams = containerLayout?.layoutParams
        if (item?.hasShape == true) {
            containerLayout?.setPadding(12.toPx(), 0, 12.toPx(), 0)
            containerLayout?.updateAppearance(getColor(R.color.iz))
            textView?.visible(false)
            editText?.visible(true)
            // A new watcher is added on each bind of a shaped row.
            editText?.addTextChangedListener(createTextWatcher())
            // The tag holds this input's position in editTexts. answerString uses that position
            // as the answer order.
            editText?.tag = editTexts.size
            editText?.let { editTexts.add(it) }
            if (containerLayoutParams != null) {
                containerLayoutParams.height = 36.toPx()
            }
            editText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        } else {
            // Plain rows keep their default padding and size to fit their text.
            containerLayout?.updateAppearance(getColor(R.color.i))
            textView?.visible(true)
            editText?.visible(false)
            textView?.text = item?.text
            textView?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
            if (containerLayoutParams != null) {
                containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Setting the params again makes the view lay out with the new height.
        containerLayout?.layoutParams = containerLayoutParams
    }

    /**
     * Joins the inputs with commas and collapses repeated spaces. For example, "  a   b " and "c"
     * give "a b,c". An empty input still adds its slot, so "" and "c" give ",c".
     */
    val answerString: String
        get() = editTexts.map {
            it.text?.toString()?.trim()?.split(" ")?.filter { it.isNotEmpty() }?.joinToString(" ")
        }.joinToString(",")

    /**
     * Returns true when no input is left blank.
     */
    fun areAllBlank(): Boolean {
        // With no inputs registered, this counts as nothing left blank.
        if (editTexts.isEmpty()) {
            return true
        }
        editTexts.forEach { editText ->
            if (editText.text?.toString()?.trim().isNullOrEmpty()) {
                return false
            }
        }
        return true
    }


}
