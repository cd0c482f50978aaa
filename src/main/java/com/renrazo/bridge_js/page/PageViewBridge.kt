package com.renrazo.bridge_js.page

/** The page functions of the bridge_js index: PageBridge. */
class PageViewBridge : com.renrazo.bridge.page.PageBridge()
