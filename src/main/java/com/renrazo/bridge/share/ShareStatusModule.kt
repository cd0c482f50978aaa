package com.renrazo.bridge.share

/**
 * The bridge module attached when a page's modules are reset (WebBridgeModule.resetBridgeModules)
 * to carry the share state. No page function of it is named in the app, so it offers none yet.
 */
class ShareStatusModule
