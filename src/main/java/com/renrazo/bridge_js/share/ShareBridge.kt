package com.renrazo.bridge_js.share

/** The share functions of the bridge_js index: ShareBridgeModule. */
class ShareBridge : com.renrazo.bridge.share.ShareBridgeModule()
