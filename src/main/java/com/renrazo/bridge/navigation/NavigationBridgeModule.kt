package com.renrazo.bridge.navigation

/**
 * The bridge module of the page navigation, attached to every full web page (WebBridgeModule.attachAllModules).
 * No page function of it is named in the app, so it offers none yet.
 */
class NavigationBridgeModule
