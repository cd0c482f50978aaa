package com.renrazo.base.kt

/** This many dp in pixels. */
val Int.px: Int
    get() = ThrowableUtils.dpToPx(this)

/** This many dp in pixels (the name some pages write). */
val Int.dp: Int
    get() = ThrowableUtils.dpToPx(this)
