package com.renrazo.bridge.view

/**
 * The bridge module of the page's views, attached to every full web page (WebBridgeModule.attachAllModules).
 * No page function of it is named in the app, so it offers none yet.
 */
class ViewBridgeModule
