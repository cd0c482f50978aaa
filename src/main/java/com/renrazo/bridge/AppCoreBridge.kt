package com.renrazo.bridge

/** The app's common page functions under the older index's name: AppJsbBridge. */
class AppCoreBridge : AppJsbBridge()
