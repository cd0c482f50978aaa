package com.renrazo.base.ui

/** The screen helpers stand in com.renrazo.base.utils; this name reaches them too. */
typealias ScreenUtils = com.renrazo.base.utils.ScreenUtils
