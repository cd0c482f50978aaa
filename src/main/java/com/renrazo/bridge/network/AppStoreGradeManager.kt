package com.renrazo.bridge.network

/**
 * The global bridge module of the app-store rating prompt (network side), registered for every page by
 * BridgeRegistry.registerBridges. No page function of it is named in the app, so it offers none
 * yet.
 */
class AppStoreGradeManager
