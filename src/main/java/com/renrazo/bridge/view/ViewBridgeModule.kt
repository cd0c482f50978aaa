package com.renrazo.bridge.view

import com.renrazo.bridge.pagestate.PageStateBridge

/**
 * The bridge module of the page's views, attached to every full web page (WebBridgeModule.attachAllModules):
 * the bridge index's view state events (PageStateBridge).
 */
class ViewBridgeModule : PageStateBridge()
