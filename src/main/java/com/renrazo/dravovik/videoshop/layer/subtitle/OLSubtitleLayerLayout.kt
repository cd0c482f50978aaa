/*
 * Shows two lines of subtitle text over the video. On creation it inflates R.layout.wq into
 * itself, gives bsg a bottom margin of 105 converted by toPx, sets bsf's typeface and hides
 * itself. setSubtitleTexts fills the text and shows the view. reset only hides it and keeps the
 * old text.
 */
package com.renrazo.dravovik.videoshop.layer.subtitle

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.setVisible
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import kotlinx.android.synthetic.main.wq.view.*

class OLSubtitleLayerLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        RelativeLayout.inflate(context, R.layout.wq, this)
        // The as? cast gives null when bsg is absent or has other params. Assigning the params
        // back applies the new margin.
        val params = bsg?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.bottomMargin = 105.toPx()
        bsg?.layoutParams = params
        bsf?.typeface = FontTypeUtils.sMuliBoldFontTypeface
        setGone()
    }

    fun setSubtitleTexts(englishText: String, chineseText: String) {
        bsf?.text = englishText
        bse?.text = chineseText
        setVisible()
    }

    fun reset() {
        setGone()
    }
}
