package com.renrazo.base.kt

/** This many dp in pixels. */
val Int.px: Int
    get() = ThrowableUtils.dpToPx(this)
