/*
 * Mutable event carrying a playback position, a duration and a dragging flag, with equality,
 * hashing and text form all based on those three fields; it passes 1007 to its superclass
 * constructor.
 */
package com.renrazo.dravovik.videoshop.event

import com.ss.android.videoshop.d.d

class DraggingFullscreenEvent(
        @JvmField var position: Long = 0, @JvmField var duration: Long = 0, @JvmField var isDragging: Boolean = false) :
        d(1007) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is DraggingFullscreenEvent
                && position == other.position
                && duration == other.duration
                && isDragging == other.isDragging
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + duration.hashCode()
        // The flag adds 1 or 0 after the 31 multiplier, so two events with equal times but
        // different flags hash differently.
        result = 31 * result + (if (isDragging) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DraggingFullscreenEvent(position=$position, duration=$duration, isDragging=$isDragging)"
    }

}
