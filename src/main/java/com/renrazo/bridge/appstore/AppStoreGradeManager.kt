package com.renrazo.bridge.appstore

/**
 * The global bridge module of the app-store rating prompt, registered for every page by
 * BridgeRegistry.registerBridges. No page function of it is named in the app, so it offers none
 * yet.
 */
class AppStoreGradeManager
