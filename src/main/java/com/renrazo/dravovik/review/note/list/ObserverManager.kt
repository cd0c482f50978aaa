/*
 * Keeps one MutableLiveData per note id in a map that lives as long as the object. observe creates
 * the entry on demand, and removeObserver detaches the observer but leaves the entry.
 */
package com.renrazo.dravovik.review.note.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrazo.dravovik.entities.NoteEntity

/** Hands a changed note to those who watch it by its id. */
object ObserverManager {

    private val notes = HashMap<String, MutableLiveData<NoteEntity>>()

    private fun liveData(noteId: String) = notes.getOrPut(noteId) { MutableLiveData() }

    fun observe(owner: LifecycleOwner, observer: Observer<NoteEntity>, noteId: String) {
        liveData(noteId).observe(owner, observer)
    }

    fun removeObserver(observer: Observer<NoteEntity>, noteId: String) {
        notes[noteId]?.removeObserver(observer)
    }

    fun post(note: NoteEntity) {
        // A note whose id was never observed is dropped here, not kept for a later observer.
        notes[note.noteId]?.value = note
    }
}
