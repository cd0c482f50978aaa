package com.renrazo.dravovik.review.note.list

import com.renrazo.dravovik.entities.NoteEntity
import com.renrazo.dravovik.review.note.NoteChangeEvent
import com.ss.android.messagebus.BusProvider

/** Tells the note lists (and the desk's note card) that a note changed, so they reload. */
object NoteListUpdater {

    @JvmStatic
    fun notifyNoteChanged(note: NoteEntity) {
        ObserverManager.post(note)
        BusProvider.post(NoteChangeEvent())
    }
}
