/*
 * Essential-module manuscript fragment (module type 3) with its own layout and zero top and bottom
 * padding, so the footer gap loses nothing to padding.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.view.View
import com.renrazo.dravovik.R

class LessonManuscriptEssentialFragment : BaseLessonManuscriptFragment() {
    private var stickyHeaderLayout: ManuscriptStickyHeaderLayout? = null

    override fun getLayoutResId(): Int = R.layout.lesson_manuscript_essential_fragment

    override fun getModuleType(): Int {
        return 3
    }

    override val topPadding: Int
        get() = 0

    override val bottomPadding: Int
        get() = 0

    override fun initListeners(view: View?) {
        super.initListeners(view)
        stickyHeaderLayout = view?.findViewById(R.id.sticky_header_layout)
        showFooterLayer()

    }

    private fun showFooterLayer() {
        if (adapter?.data?.isNotEmpty() == true) {
            return
        }
    }


    /**
     * Each overscroll start resets the sticky header that initListeners looked up, after the base
     * handling runs.
     */
    override fun onOverScrollStart() {
        super.onOverScrollStart()
        stickyHeaderLayout?.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
