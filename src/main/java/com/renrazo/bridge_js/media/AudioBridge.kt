package com.renrazo.bridge_js.media

/** media.audio of the bridge_js index: MediaBridgeModule. */
class AudioBridge : com.renrazo.bridge.media.MediaBridgeModule()
