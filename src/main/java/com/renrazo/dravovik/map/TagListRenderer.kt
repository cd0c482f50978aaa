package com.renrazo.dravovik.map

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Fills a horizontal LinearLayout with tag TextViews and dividers between them. Subclasses make
 * the views; ensureTagViews keeps one tag view per tag (each but the first after a divider).
 */
abstract class TagListRenderer {
    abstract fun createTagView(position: Int): TextView

    abstract fun createDivider(): View

    open fun getDividerWidth(): Int = 1

    /** Space left and right of each divider. */
    open fun getSpacing(): Int = getTagPadding()

    open fun getTagPadding(): Int = 0

    /** Lines a tag may take. */
    open fun getMaxLines(): Int = 1

    fun ensureTagViews(container: LinearLayout, count: Int) {
        container.removeAllViews()
        for (i in 0 until count) {
            if (i > 0) {
                val divider = createDivider()
                val lp = LinearLayout.LayoutParams(getDividerWidth(), LinearLayout.LayoutParams.MATCH_PARENT)
                lp.leftMargin = getSpacing()
                lp.rightMargin = getSpacing()
                container.addView(divider, lp)
            }
            val tag = createTagView(i)
            tag.maxLines = getMaxLines()
            container.addView(tag, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    fun bindTags(tags: Array<String>, container: LinearLayout, style: ((TextView) -> Unit)?) = bindTags(tags.toList(), container, style)

    fun bindTags(tags: List<String>, container: LinearLayout, style: ((TextView) -> Unit)?) {
        var index = 0
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i) as? TextView ?: continue
            if (index >= tags.size) break
            child.text = tags[index++]
            style?.invoke(child)
        }
    }
}
