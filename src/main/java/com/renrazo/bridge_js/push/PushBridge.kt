package com.renrazo.bridge_js.push

/** The push functions of the bridge_js index: the app's PushBridge. */
class PushBridge : com.renrazo.bridge.push.PushBridge()
