package com.renrazo.dravovik.courses.step.imdialog

/**
 * A page that offers the "chat with a teacher" dialog when the learner leaves: it hears whether
 * the dialog may be shown and the learner's choice to quit.
 */
interface ImDialogListener {
    fun onImShownChanged(isShown: Boolean)

    fun onCloseRequested()

    /**
     * The learner chose to quit (or joined a camp) in the dialog; the page closes.
     */
    fun onQuit() = onCloseRequested()
}
