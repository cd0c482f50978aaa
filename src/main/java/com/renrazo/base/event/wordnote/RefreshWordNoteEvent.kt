package com.renrazo.base.event.wordnote

/** The word notes changed and are to be reloaded. */
class RefreshWordNoteEvent
