package com.renrazo.bridge_js.media

/** media.oralTesting of the bridge_js index: OralTestingBridgeModule. */
class OralTestingBridge : com.renrazo.bridge.media.OralTestingBridgeModule()
