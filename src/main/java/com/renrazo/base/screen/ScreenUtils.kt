package com.renrazo.base.screen

/** The screen helpers stand in com.renrazo.base.utils; this name reaches them too. */
typealias ScreenUtils = com.renrazo.base.utils.ScreenUtils
