package com.renrazo.dravovik.review.note

/** Posted on the bus when the notes changed (one saved or deleted): the note lists reload. */
class NoteChangeEvent
