package com.renrazo.dravovik.lesson.step.refine.manuscript

import androidx.fragment.app.Fragment

/**
 * The refine step as its manuscript modules and their list see it: moving to the module before or
 * after one (the module fragment that asks is replaced), and what the list's rows report (a note
 * taken on selected text, a knowledge point opened, whether the list shows the simple mode).
 * Only the Kotlin page and its modules implement it.
 */
interface ManuscriptListener {
    fun onPreviousModule(toModule: Int, previousFragment: Fragment?)

    fun onNextModule(toModule: Int, previousFragment: Fragment?)

    fun onTakeNote(text: String?) {}

    fun onKnowledgePointClick() {}

    fun isSimpleMode(): Boolean = false
}

/** A manuscript listener whose rows take the roomier spacing (taller rows, wider title gaps). */
interface ManuscriptListenerB : ManuscriptListener

/** A manuscript listener whose explanation rows keep a top gap. */
interface ManuscriptListenerC : ManuscriptListener
