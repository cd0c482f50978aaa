package com.renrazo.wordtutor.wordlist.index

import com.renrazo.uikit.indexbar.data.IndexBarDataSource
import com.openvideo.api.proto.model.WordItem

abstract class BaseWordIndexAdapter(wordList: List<WordItem>?) : IndexBarDataSource() {

    /**
     * Null is allowed; subclasses then report zero items and "#" labels.
     */
    var words: List<WordItem>? = wordList
}
