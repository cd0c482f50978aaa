package com.renrazo.dravovik.review.note

/** Posted on the bus after a note was saved from its detail page. */
class NoteUpdatedEvent
