package com.renrazo.dravovik.lesson

/** Hears what the user does with the lesson player: sentence skips and its popups. */
interface LessonOperateListener {
    fun onOperate(type: Int)

    /** The operation types of the player's popups. */
    class PopupTypes {
        fun getPopupShowType(): Int = POPUP_SHOW

        fun getPopupDismissType(): Int = POPUP_DISMISS
    }

    companion object {
        const val PREVIOUS_SENTENCE = 1
        const val NEXT_SENTENCE = 2
        const val POPUP_SHOW = 3
        const val POPUP_DISMISS = 4

        val instance = PopupTypes()

        @JvmStatic
        fun previousSentence(): Int = PREVIOUS_SENTENCE

        @JvmStatic
        fun nextSentence(): Int = NEXT_SENTENCE
    }
}
