package com.renrazo.bridge_base.device

/** device.setClipboardData of the bridge_base index: ClipboardBridge. */
class DeviceBridge : com.renrazo.bridge.clipboard.ClipboardBridge()
