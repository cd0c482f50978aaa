package com.renrazo.bridge.media

/** The media functions under the older index's name: MediaBridgeModule. */
class MediaBridge : MediaBridgeModule()
