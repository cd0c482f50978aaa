package com.renrazo.bridge_base

/** app.getAppInfo of the bridge_base index: the app's AppInfoBridge. */
class AppInfoBridge : com.renrazo.bridge.AppInfoBridge()
