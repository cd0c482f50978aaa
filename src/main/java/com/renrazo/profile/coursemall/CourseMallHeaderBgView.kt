package com.renrazo.profile.coursemall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The course mall's header background, with the switch bar between the mall's tabs at its bottom
 * (the child tagged "switch_bar"), which hideSwitchBar hides.
 */
class CourseMallHeaderBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun hideSwitchBar() {
        findViewWithTag<View>("switch_bar")?.visibility = View.GONE
    }
}
