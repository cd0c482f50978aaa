package com.renrazo.base.event

/** A page's state, as JSON text, for the pages that follow it. */
class PageStateDataEvent(val params: String)
