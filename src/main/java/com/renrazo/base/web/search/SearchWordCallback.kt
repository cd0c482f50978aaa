package com.renrazo.base.web.search

/** app.searchWordPopup of the common web view's index: SearchWordBridge. */
class SearchWordCallback : com.renrazo.bridge.search.SearchWordBridge()
