/*
 * Holds the drawing state for one map node's link: optional Path pieces, stroke width, a 0..1
 * progress, closed and filled flags, a dot radius and which Type to show. All of it is plain
 * mutable state that other code sets and reads.
 */
package com.renrazo.dravovik.map.config

import android.graphics.Color
import android.graphics.Path
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPxF

class PathConfig constructor(viewWidth: Int, viewHeight: Int) : MapNode(viewWidth, viewHeight) {
    var strokeWidth = 0f
    var topPath: Path? = null
    var middlePath: Path? = null
    var bottomPath: Path? = null
    var linkPath: Path? = null
    /** The whole path from this node to the next, top and bottom parts together. */
    var combinedPath: Path? = null
    /** How much of the unlock line is drawn, 0..1. */
    var progress = 0f
    var isClosed = false
    var fillPath: Path? = null
    var isFilled = false
    /**
     * Both colors are white and differ only in alpha, 0x33 (about 20%) versus 0xE5 (about 90%).
     */
    val unselectedColor = Color.argb(0x33, 0xFF, 0XFF, 0XFF)
    val selectedColor = Color.argb(0xE5, 0xFF, 0XFF, 0XFF)
    var dotRadius = 9.toPxF()
    var displayType = Type.SELECTED_ONLY
        set(type) {
            // When the patch proxy reports the call as handled, the new type is not stored.
            if (PatchProxy.proxy(arrayOf<Any>(type), this, changeQuickRedirect, false, 41427).isSupported) {
                return
            }
            field = type
        }

    enum class Type {
        SELECTED_ONLY, UNSELECTED_ONLY, BOTH, TOP_AND_BOTTOM, UNKNOWN;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null


    }
}
