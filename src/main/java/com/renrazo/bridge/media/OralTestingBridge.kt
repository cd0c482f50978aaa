package com.renrazo.bridge.media

/** media.oralTesting under the older index's name: OralTestingBridgeModule. */
class OralTestingBridge : OralTestingBridgeModule()
