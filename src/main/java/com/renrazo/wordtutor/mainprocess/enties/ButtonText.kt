package com.renrazo.wordtutor.mainprocess.enties

import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R

/**
 * The texts of a study page: the page's button and the toolbar's title ("" hides it).
 */
class ButtonText(var text: String = "", private var toolBar: String = "") {
    val toolBarText: String
        get() = toolBar

    fun setToolBarText(value: String) {
        toolBar = value
    }
}

/**
 * Button texts of the study pages: a direction page (one that introduces a group and holds no
 * word) starts the group, a word page goes on to the next word; the texts of a page that ends a
 * group are kept per (group type, group index) as they were last given out.
 */
class ButtonTextHelper {
    private val byGroup = HashMap<String, ButtonText>()

    fun updateButtonText(isDirectionUnit: Boolean, buttonText: ButtonText?) {
        buttonText ?: return
        val context = getAppContext()
        buttonText.text = context.getString(if (isDirectionUnit) R.string.word_tutor_start_group else R.string.word_tutor_next_word)
    }

    fun queryButtonTextByIndex(groupType: Int, groupIndex: Int): ButtonText {
        return byGroup.getOrPut("$groupType:$groupIndex") {
            ButtonText(getAppContext().getString(R.string.word_tutor_group_done))
        }
    }
}
