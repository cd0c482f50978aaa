package com.renrazo.dravovik.map

/** A view that tells a listener its new size. */
interface SizeAware {
    var sizeChangeListener: SizeChangeListener?

    interface SizeChangeListener {
        fun onSizeChanged(width: Int, height: Int)
    }
}
