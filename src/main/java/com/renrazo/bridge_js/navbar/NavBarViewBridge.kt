package com.renrazo.bridge_js.navbar

/** The top bar functions of the bridge_js index: NavigationBarBridge. */
class NavBarViewBridge : com.renrazo.bridge.navigation.NavigationBarBridge()
