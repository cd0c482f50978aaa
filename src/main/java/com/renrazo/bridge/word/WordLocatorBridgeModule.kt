package com.renrazo.bridge.word

/**
 * The bridge module that places a word of the page on the screen: wordLocator takes the word and
 * its left, top, right and bottom in the page and gives the screen position (view top, word top).
 */
class WordLocatorBridgeModule {
    var wordLocator: ((String, Int, Int, Int, Int) -> Pair<Int, Int>?)? = null

    fun locate(word: String, left: Int, top: Int, right: Int, bottom: Int): Pair<Int, Int>? =
        wordLocator?.invoke(word, left, top, right, bottom)
}
