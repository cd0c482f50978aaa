/*
 * Wraps one mutable styled text buffer for showing a completed word.
 */
package com.renrazo.wordtutor.home.display

import android.text.SpannableStringBuilder

class CompleteWordText(var completeText: SpannableStringBuilder)
