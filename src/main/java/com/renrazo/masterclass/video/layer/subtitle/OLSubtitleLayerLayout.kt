/*
 * Shows two subtitle lines, one in English and one in Chinese, above the bottom of the screen. The
 * constructor inflates the layout, raises the subtitle container by a quarter of the screen
 * height, sets the English line's typeface and starts the view gone. setSubtitles fills both lines
 * and then shows the layer. hideSubtitles hides it again and leaves the text in place.
 */
package com.renrazo.masterclass.video.layer.subtitle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

/**
 *  用于显示字幕
 */
class OLSubtitleLayerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.y8, this)
        // 设置字幕layout的底部margin
        val layoutParams = findViewById<LinearLayout>(R.id.bsz)?.layoutParams
        val marginParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply{
            // On a screen 1920 px tall this gives a 480 px bottom margin.
            bottomMargin = getScreenHeight() / 4
        }
        findViewById<LinearLayout>(R.id.bsz)?.layoutParams = marginParams

        // 设置英文字幕
        findViewById<TextView>(R.id.bsy)?.apply {

            typeface = FontTypeUtils.sMuliBoldFontTypeface

        }

        // 初始隐藏
        gone(this)

    }

    /* 字幕刷新 */
    fun setSubtitles(englishText:String, chineseText:String) {

        // 设置英文字幕
        findViewById<TextView>(R.id.bsy)?.apply {
            this.text = englishText
        }

        // 设置中文字幕
        findViewById<TextView>(R.id.bsx)?.apply {
            this.text = chineseText
        }

        // 显示字幕
        visible(this)

    }

    /* 隐藏字幕 */
    fun hideSubtitles() {
        gone(this)
    }

}
