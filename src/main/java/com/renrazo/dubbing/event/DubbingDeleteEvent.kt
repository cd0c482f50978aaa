package com.renrazo.dubbing.event

/** Posted on the message bus when a dubbing work is deleted; lists drop the work with this id. */
class DubbingDeleteEvent(val workId: Long)
