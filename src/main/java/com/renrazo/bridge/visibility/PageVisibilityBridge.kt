package com.renrazo.bridge.visibility

import com.renrazo.bridge.pagestate.PageStateBridge

/** The page state events under the older index's name: PageStateBridge. */
class PageVisibilityBridge : PageStateBridge()
