/*
 * Click handler for a list entry: it reports the click to ClickAgent, sets clickedPosition as the
 * highlighted item, then scrolls the fragment to position. The highlighted index and the scroll
 * index are passed separately.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

internal class ListClickListener (
        private val position: Int,
        private val fragment: BaseLessonManuscriptFragment,
        private val clickedPosition: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClickAgent.onClick(view)

        //1.设置高亮
        fragment.highlightedPosition = clickedPosition

        //2.scroll to position
        fragment.scrollToPosition(position)
    }
}
