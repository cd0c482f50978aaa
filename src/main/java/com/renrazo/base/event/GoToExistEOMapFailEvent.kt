package com.renrazo.base.event

/** Posted on the message bus; receivers tell it apart by its class. */
class GoToExistEOMapFailEvent : GoToExistEOMapEvent(false)
