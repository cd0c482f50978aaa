package com.renrazo.bridge.feedback

/**
 * The bridge module of the feedback page, attached to every full web page (WebBridgeModule.attachAllModules).
 * No page function of it is named in the app, so it offers none yet.
 */
class FeedbackBridgeModule
