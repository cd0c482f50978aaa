/*
 * Contract through which the word-book adapters report a checked vocabulary package or a tapped
 * group button.
 */
package com.renrazo.wordtutor.wordbook

import com.openvideo.api.proto.model.VocPackage

interface ChooseListener {
    fun onItemChecked(item: VocPackage, position: Int)
    fun onItemCheckedValue(item: VocPackage, layoutPosition: Int?)
    fun onButtonClick(position: Int)
}
