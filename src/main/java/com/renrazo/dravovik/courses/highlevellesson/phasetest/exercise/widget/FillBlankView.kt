/*
 * Hosts a wrapping row of fill-blank buttons backed by FillBlankViewAdapter. initRecyclerView has
 * to run first, because it finds the list and attaches the adapter. Until then, highlightButton
 * finds no view holders and does nothing. Click handling is forwarded to that same adapter.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity

class FillBlankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null
    private var optionRecyclerView: RecyclerView? = null
    private val adapter: FillBlankViewAdapter = FillBlankViewAdapter()

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.q8, this, true)
    }

    fun initRecyclerView() {
        optionRecyclerView = contentView?.findViewById(R.id.a28)
        // In flexbox's constants, direction 0 is a row, wrap 1 lets buttons flow onto new lines,
        // and justify 0 packs them at the start.
        val layoutManager = FlexboxLayoutManager(context).apply {
            setFlexDirection(0)
            setFlexWrap(1)
            setJustifyContent(0)
        }
        optionRecyclerView?.apply {
            this.layoutManager = layoutManager
            adapter = this@FillBlankView.adapter
        }
    }

    fun setEntities(entityList: List<FillBlankItemEntity>) {
        // Changes the caller's entities in place, so the adapter applies the extra-bold typeface
        // to every button.
        entityList.forEach {
            it.isEnFontStyle = true
        }
        adapter.setNewData(entityList)
    }

    /**
     * Restyles only a button whose view holder is currently laid out; otherwise nothing happens.
     * The colours are not stored, so the next bind of that position repaints the button.
     */
    fun highlightButton(position: Int) {
        (optionRecyclerView?.findViewHolderForAdapterPosition(position)?.itemView as? ShapeButton)
            ?.updateButtonBackground(
                shapeColor = getColor(R.color.iz),
                strokeUpColor = getColor(R.color.kk)
            )
    }

    fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
        adapter.onItemClickListener = listener
    }

}
