package com.renrazo.dubbing.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer over a dubbing page's video that takes the user's taps (the page toggles play on a tap). */
class TouchableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
