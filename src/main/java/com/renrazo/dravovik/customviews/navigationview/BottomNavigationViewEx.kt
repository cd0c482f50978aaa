package com.renrazo.dravovik.customviews.navigationview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode

/**
 * The bottom navigation with the switches the main page sets: label animation, shifting mode,
 * item height and label size, and access to the item views and selection by position.
 */
class BottomNavigationViewEx @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    private var animationEnabled = true

    private val menuView: BottomNavigationMenuView
        get() = getChildAt(0) as BottomNavigationMenuView

    val itemCount: Int
        get() = menu.size()

    /** Without animation the selected label keeps the size of the others. */
    fun enableAnimation(enable: Boolean) {
        animationEnabled = enable
        if (!enable) {
            forEachLabels { small, large -> large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.textSize) }
        }
    }

    /** With shifting off every item shows its label. */
    fun enableShiftingMode(enable: Boolean) {
        labelVisibilityMode = if (enable) LabelVisibilityMode.LABEL_VISIBILITY_AUTO else LabelVisibilityMode.LABEL_VISIBILITY_LABELED
    }

    /** With item shifting off the selected item does not move sideways. */
    fun enableItemShiftingMode(enable: Boolean) {
        isItemHorizontalTranslationEnabled = enable
    }

    fun setItemHeight(height: Int) {
        try {
            val field = BottomNavigationMenuView::class.java.getDeclaredField("itemHeight")
            field.isAccessible = true
            field.setInt(menuView, height)
        } catch (e: Exception) {
            return
        }
        menuView.updateMenuView()
        requestLayout()
    }

    /** The labels' size in pixels (the selected one too while animation is off). */
    fun setTextSize(size: Int) {
        forEachLabels { small, large ->
            small.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            if (!animationEnabled) {
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
        }
    }

    fun getBottomNavigationItemView(position: Int): BottomNavigationItemView {
        return menuView.getChildAt(position) as BottomNavigationItemView
    }

    /** Selects the item at the position, as a tap would (the listener is told). */
    fun setCurrentItem(position: Int) {
        selectedItemId = menu.getItem(position).itemId
    }

    private fun forEachLabels(block: (TextView, TextView) -> Unit) {
        for (i in 0 until menuView.childCount) {
            val item = menuView.getChildAt(i)
            val small = item.findViewById<TextView>(com.google.android.material.R.id.smallLabel) ?: continue
            val large = item.findViewById<TextView>(com.google.android.material.R.id.largeLabel) ?: continue
            block(small, large)
        }
    }
}
