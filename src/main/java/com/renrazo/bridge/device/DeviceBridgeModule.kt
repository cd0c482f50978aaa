package com.renrazo.bridge.device

/**
 * The bridge module of the device's state, attached to every full web page (WebBridgeModule.attachAllModules).
 * No page function of it is named in the app, so it offers none yet.
 */
class DeviceBridgeModule
