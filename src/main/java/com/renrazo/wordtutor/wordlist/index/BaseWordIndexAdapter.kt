/*
 * Base for the word index bar sources, holding the nullable word list they read.
 */
package com.renrazo.wordtutor.wordlist.index

import com.renrazo.uikit.indexbar.data.IndexBarDataSource
import com.openvideo.api.model.proto.WordItem

abstract class BaseWordIndexAdapter(wordList: MutableList<WordItem>?) : IndexBarDataSource() {

    var words: MutableList<WordItem>? = wordList
}
