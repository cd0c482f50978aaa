package com.renrazo.bridge_base.view

/** The page state events of the bridge_base index: PageStateBridge. */
class ViewBridge : com.renrazo.bridge.pagestate.PageStateBridge()
