package com.renrazo.dravovik.search.dictionary

import android.content.Context

/** The params of a dictionary page opened from another (//dictionary/detail_second): the same template url rule. */
class DictionarySecondParams(context: Context) : DictionaryDetailParams(context)
