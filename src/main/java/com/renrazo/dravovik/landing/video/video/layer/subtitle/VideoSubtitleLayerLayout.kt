/*
 * A full-size container that inflates the subtitle layout into itself and starts hidden.
 * showSubtitle fills the two text views and shows the container, and hide hides it again.
 */
package com.renrazo.dravovik.landing.video.video.layer.subtitle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

class VideoSubtitleLayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.kq, this)
        findViewById<LinearLayout>(R.id.bsg)?.layoutParams =
            (findViewById<LinearLayout>(R.id.bsg)?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // For example, with a screen height of 1920 px the text sits 480 px above the
                // bottom.
                bottomMargin = (getScreenHeight() / 4f).toInt()
            }
        // Starts gone so nothing appears before the first matching subtitle.
        this.gone()
    }

    fun showSubtitle(englishText: String, chineseText: String) {
        // If either text view is missing, its text stays unchanged, but the container is still
        // made visible.
        findViewById<TextView>(R.id.bsf)?.text = englishText
        findViewById<TextView>(R.id.bse)?.text = chineseText
        visible(true)
    }

    fun hide() {
        this.gone()
    }

}
