package com.renrazo.bridge.share

/** The share functions under the older index's name: ShareBridgeModule. */
class ShareBridge : ShareBridgeModule()
