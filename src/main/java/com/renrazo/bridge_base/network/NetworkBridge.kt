package com.renrazo.bridge_base.network

/** app.fetch of the bridge_base index: the app's NetworkBridge. */
class NetworkBridge : com.renrazo.bridge.network.NetworkBridge()
