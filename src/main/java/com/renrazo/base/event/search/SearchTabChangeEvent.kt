package com.renrazo.base.event.search

/** The search page is to switch to the named tab. */
class SearchTabChangeEvent(val tabName: String)
