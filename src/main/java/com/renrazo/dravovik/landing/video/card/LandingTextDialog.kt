/*
 * Shows one button labelled with the given text; a click reports a manual quit and a video-over
 * event, then asks the view model for the next step, all without animation.
 */
package com.renrazo.dravovik.landing.video.card

import android.content.Context
import com.bytedance.common.utility.UIUtils
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.setOnDebouncingClickListener
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter

/**
 * 单按钮文本对话框：按钮显示传入的文本，点击后上报并交给 ViewModel 处理。
 *
 * 显示和关闭都不带动画。
 */
class LandingTextDialog(context: Context, contentText: String) :
    BaseLandingDialog(context, R.layout.kh) {

    override val isDismissible = false

    private val contentText: String = contentText

    init {
        // Runs after the base init attached the layout and after contentText is assigned, so the
        // lookup finds the button.
        initButton()
    }

    private fun initButton() {
        UIUtils.setText(findViewById<ShapeButton>(R.id.afj), contentText)
        // With no view model set, a click only sends the two reports.
        findViewById<ShapeButton>(R.id.afj)?.setOnDebouncingClickListener {
            VideoDialogueReporter.reportQuitVideoManual()
            VideoDialogueReporter.reportVideoOver(false)
            (viewModel ?: return@setOnDebouncingClickListener).handleNext()
        }
    }
}
