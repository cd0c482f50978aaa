/*
 * Holds the entity type strings as constants on the interface's companion object, for use as plain
 * values.
 */
package com.renrazo.dravovik.entities

import androidx.annotation.Keep

/**
 * Entity类型
 */

@Keep
interface MediaTypeStr {
    companion object {

        const val TYPE_LESSON = "lesson"

        const val TYPE_VOCABULARY_COMPLETE = "vocabulary_complete"

        const val TYPE_UNKNOWN = "unknown"
    }
}
