package com.renrazo.dubbing.event

/** Posted on the message bus when a dubbing work is saved; the home page then knows a first work exists. */
class DubbingSaveEvent
