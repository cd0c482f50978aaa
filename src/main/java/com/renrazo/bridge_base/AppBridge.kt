package com.renrazo.bridge_base

/** The app's common page functions of the bridge_base index: AppJsbBridge. */
class AppBridge : com.renrazo.bridge.AppJsbBridge()
