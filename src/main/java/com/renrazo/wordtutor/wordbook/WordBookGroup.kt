package com.renrazo.wordtutor.wordbook

import com.openvideo.api.proto.model.VocPackage

/**
 * One section of the word book page: index 0 is "my packs", the dictionary sections follow; label
 * is the section title and items its packs in server order.
 */
class WordBookGroup(val index: Int, val label: String) {
    val items: MutableList<VocPackage> = ArrayList()

    fun addItem(pack: VocPackage?) {
        pack?.let { items.add(it) }
    }
}
