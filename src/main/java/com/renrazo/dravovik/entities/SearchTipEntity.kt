package com.renrazo.dravovik.entities

/**
 * The words the search tips bring (trending words, words of the day) are the hot words the search
 * page lists, so this is the same class under the name the tips code uses.
 */
typealias SearchTipEntity = HotWord
