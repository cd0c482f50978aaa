package com.renrazo.wordtutor.wordbook.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.wordtutor.wordbook.ChooseListener
import com.openvideo.api.proto.model.VocPackage

/**
 * The packs of one word book section, one row each. A tap chooses the pack
 * (ChooseListener.onItemCheckedValue with the section index); in delete mode (setSelectedData
 * without an index, used while "my packs" is being edited) a tap asks to delete it
 * (onItemChecked with its position) and each row is marked.
 */
class WordBookItemGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var items: List<VocPackage> = emptyList()
    private var listener: ChooseListener? = null
    private var groupIndex: Int? = null
    private var deleteMode = false

    init {
        orientation = VERTICAL
    }

    fun setDataList(items: List<VocPackage>) {
        this.items = items
        render()
    }

    fun setSelectedData(items: List<VocPackage>, listener: ChooseListener?, index: Int) {
        this.items = items
        this.listener = listener
        groupIndex = index
        deleteMode = false
        render()
    }

    fun setSelectedData(items: List<VocPackage>, listener: ChooseListener?) {
        this.items = items
        this.listener = listener
        deleteMode = true
        render()
    }

    fun setAllData() {
        deleteMode = false
        render()
    }

    private fun render() {
        removeAllViews()
        items.forEachIndexed { position, pack ->
            addView(TextView(context).apply {
                text = if (deleteMode) "${pack.title}  \u2715" else pack.title
                setPadding(0, 8.toPx(), 0, 8.toPx())
                setOnClickListener {
                    if (deleteMode) {
                        listener?.onItemChecked(pack, position)
                    } else {
                        listener?.onItemCheckedValue(pack, groupIndex)
                    }
                }
            })
        }
    }
}
