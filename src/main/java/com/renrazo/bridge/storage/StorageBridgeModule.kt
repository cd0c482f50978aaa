package com.renrazo.bridge.storage

/**
 * The bridge module of the page's storage, attached to every full web page (WebBridgeModule.attachAllModules).
 * No page function of it is named in the app, so it offers none yet.
 */
class StorageBridgeModule
