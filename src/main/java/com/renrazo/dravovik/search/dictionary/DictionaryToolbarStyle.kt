package com.renrazo.dravovik.search.dictionary

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R

/** The dictionary pages' bar: white, with a dark back arrow and title. */
fun CommonToolbarLayout.setupStyle() {
    setBackgroundColor(Color.WHITE)
    setChildView(CommonToolbarLayout.CHILD_BACK, "", ContextCompat.getDrawable(context, R.drawable.nav_back_black))
    setChildTextColor(CommonToolbarLayout.CHILD_TITLE, Color.parseColor("#FF222222"))
}

/** The bar's right button: the icon, doing what the listener does. */
fun CommonToolbarLayout.setActionButton(iconRes: Int, listener: View.OnClickListener) {
    setChildView(CommonToolbarLayout.CHILD_ACTION, "", ContextCompat.getDrawable(context, iconRes))
    getChildView(CommonToolbarLayout.CHILD_ACTION)?.apply {
        visibility = View.VISIBLE
        setOnClickListener(listener)
    }
}

fun CommonToolbarLayout.hideActionButton() {
    getChildView(CommonToolbarLayout.CHILD_ACTION)?.visibility = View.GONE
}
