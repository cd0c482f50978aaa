package com.renrazo.bridge.device

import com.renrazo.bridge.clipboard.ClipboardBridge

/**
 * The bridge module of the device, attached to every full web page (WebBridgeModule.attachAllModules):
 * the bridge index's device function, device.setClipboardData (ClipboardBridge).
 */
class DeviceBridgeModule : ClipboardBridge()
