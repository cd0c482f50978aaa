package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

/**
 * One segment of a fill-blank stem: fixed text (None) or a blank (Normal, then Right / Wrong once
 * checked). currentAnswer is the text shown in it; the views read it as text, inputText and
 * content too.
 */
data class FillBlankStemEntity(
    var type: FillBlankStemType = FillBlankStemType.None,
    var currentAnswer: String? = ""
) {
    val text: String? get() = currentAnswer
    val inputText: String? get() = currentAnswer
    val content: String get() = currentAnswer ?: ""
}

/** One word tile of a fill-blank option panel. */
class FillBlankOptionEntity(
    var type: FillBlankOptionType = FillBlankOptionType.Enable,
    var text: String? = null
) {
    val content: String get() = text ?: ""
}

/** The sort view's name for a picked tile. */
typealias BlanksEntity = FillBlankOptionEntity

/** A filled blank tapped to take its word back. */
interface BlankCancelListener {
    fun onBlankCancel(blankStemEntity: FillBlankStemEntity, position: Int)

    operator fun invoke(blankStemEntity: FillBlankStemEntity, position: Int) = onBlankCancel(blankStemEntity, position)
}

/** A word tile picked to fill the next blank. */
interface BlankSelectListener {
    fun onBlankSelect(blanksEntity: BlanksEntity, position: Int)
}
