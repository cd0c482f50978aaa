package com.renrazo.bridge.favorite

/**
 * The global bridge module of the favourite lists, registered for every page by
 * BridgeRegistry.registerBridges. No page function of it is named in the app, so it offers none
 * yet.
 */
class FavorView
