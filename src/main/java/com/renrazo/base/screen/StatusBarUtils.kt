package com.renrazo.base.screen

/** The status-bar helpers stand in com.renrazo.base.statusbar; this name reaches them too. */
typealias StatusBarUtils = com.renrazo.base.statusbar.StatusBarUtils
